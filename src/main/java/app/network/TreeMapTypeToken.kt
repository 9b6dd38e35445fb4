package app.network

import com.google.gson.reflect.TypeToken
import java.util.TreeMap

class TreeMapTypeToken : TypeToken<TreeMap<*, *>?>()
