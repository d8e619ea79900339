/*
 * Wraps a single Gson instance behind IJsonSerializer. One type adapter factory looks at each
 * class Gson meets. Classes without a @SerializeNull field get Gson's normal adapter. For the
 * rest, the object is first written into a JSON tree, missing marked keys are filled with JSON
 * null, and the tree is written out with null output switched on for that object alone. Reading
 * always goes through Gson's normal adapter.
 */
package com.belnevio.sse.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.belnevio.sse.serialization.annotations.SerializeNull
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * Gson with null fields left out, except fields marked @SerializeNull, which are written as null.
 */
class GsonSerializerImpl : IJsonSerializer {

    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeAdapterFactory(SerializeNullFactory)
        .create()

    /**
     * Passing the Type keeps generic arguments, such as a List<String> obtained from a TypeToken.
     */
    override fun <T> serialize(value: T?, type: Type): String = gson.toJson(value, type)

    override fun <T> deserialize(json: String, type: Class<T>): T = gson.fromJson(json, type)

    override fun <T> deserialize(json: String, type: Type): T = gson.fromJson(json, type)

    /**
     * For classes with @SerializeNull fields: writes the object as usual, then adds a JSON null
     * for each marked field Gson left out.
     */
    private object SerializeNullFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val marked = nullableFields(type.rawType)
            // Returning null tells Gson to use its next factory, so classes without marked fields
            // skip the tree step.
            if (marked.isEmpty()) return null
            // The delegate is the adapter Gson would use without this factory, so writing through
            // it cannot come back here.
            val delegate = gson.getDelegateAdapter(this, type)
            val elementAdapter = gson.getAdapter(JsonElement::class.java)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) {
                    val treeWriter = JsonTreeWriter()
                    // The tree takes the caller's null setting, so unmarked null fields are
                    // dropped or kept as the caller asked.
                    treeWriter.serializeNulls = out.serializeNulls
                    delegate.write(treeWriter, value)
                    val tree = treeWriter.get()
                    if (tree is JsonObject) {
                        for ((name, _) in marked) {
                            // Only absent keys are added, so a non-null value is never replaced.
                            if (!tree.has(name)) tree.add(name, JsonNull.INSTANCE)
                        }
                        val serializeNulls = out.serializeNulls
                        // With null output off, JsonWriter drops any name whose value is null,
                        // which would undo the entries just added; the old setting is restored
                        // afterwards.
                        out.serializeNulls = true
                        elementAdapter.write(out, tree)
                        out.serializeNulls = serializeNulls
                    } else {
                        // A tree that is not an object, such as the JsonNull written for a null
                        // value, goes out unchanged.
                        elementAdapter.write(out, tree)
                    }
                }

                override fun read(reader: JsonReader): T = delegate.read(reader)
            }
        }

        private fun nullableFields(type: Class<*>): List<Pair<String, Field>> {
            val result = mutableListOf<Pair<String, Field>>()
            var current: Class<*>? = type
            // Walks up through the superclasses so inherited marked fields count too; static
            // fields are skipped, as Gson skips them.
            while (current != null && current != Any::class.java) {
                for (field in current.declaredFields) {
                    if (Modifier.isStatic(field.modifiers)) continue
                    if (field.isAnnotationPresent(SerializeNull::class.java)) {
                        // The key follows @SerializedName when present, matching what Gson writes.
                        // For example, a field dayNightMode with @SerializedName("day_night_mode")
                        // is checked as "day_night_mode".
                        val name = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                        result.add(name to field)
                    }
                }
                current = current.superclass
            }
            return result
        }
    }
}
