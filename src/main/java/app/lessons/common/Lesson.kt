package app.lessons.common

import java.io.Serializable

/**
 * One row of a list. A title starting with "#" is a section header, one starting with "%" a
 * lesson; link is the lesson's document. It travels to LessonDetail as an intent extra.
 */
class Lesson(val title: String, val link: String) : Serializable
