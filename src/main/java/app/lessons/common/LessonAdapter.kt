package app.lessons.common

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jaldano.as6p.R

/**
 * Shows the lessons without their marker character. A "#" row is a section header: no tag and
 * no click. Any other row is a lesson: its tag is its Int index and a click goes to listener.
 */
class LessonAdapter(val lessons: List<Lesson>, val listener: View.OnClickListener) :
    RecyclerView.Adapter<LessonAdapter.Holder>() {

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_lesson, parent, false) as TextView)

    override fun getItemCount() = lessons.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val title = lessons[position].title
        val header = title.startsWith("#")
        holder.title.text = title.substring(1)
        holder.title.setTypeface(null, if (header) Typeface.BOLD else Typeface.NORMAL)
        holder.title.setBackgroundColor(if (header) Color.parseColor("#E3F2FD") else Color.TRANSPARENT)
        holder.title.tag = if (header) null else position
        holder.title.setOnClickListener(if (header) null else listener)
    }
}
