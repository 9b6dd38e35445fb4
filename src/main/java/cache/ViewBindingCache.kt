package cache

import androidx.viewbinding.ViewBinding

/**
 * Looks up the views of a generated binding by their field name ("tvReminderTip"), for views that
 * only some layout variants have. Each name is read once by reflection and then kept; a name the
 * binding has no field for gives null.
 */
class ViewBindingCache(private val binding: ViewBinding) {

    private val views = HashMap<String, Any?>()

    fun findView(name: String): Any? {
        if (views.containsKey(name)) return views[name]
        val view = try {
            binding.javaClass.getField(name).get(binding)
        } catch (e: NoSuchFieldException) {
            null
        }
        views[name] = view
        return view
    }

    fun clear() {
        views.clear()
    }
}
