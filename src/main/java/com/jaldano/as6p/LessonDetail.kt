package com.jaldano.as6p

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.lessons.common.Lesson

/**
 * Shows the lesson MainActivity passed in the "lesson" extra: its title without the marker
 * character, and its document loaded in a WebView.
 */
class LessonDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_detail)
        val lesson = intent.getSerializableExtra("lesson") as Lesson
        findViewById<TextView>(R.id.lessonTitle).text = lesson.title.substring(1)
        findViewById<WebView>(R.id.webView).loadUrl(lesson.link)
    }
}
