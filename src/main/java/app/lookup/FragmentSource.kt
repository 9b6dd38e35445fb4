package app.lookup

interface FragmentSource {
    companion object {
        fun empty(): FragmentSource? = null
    }
}
