package com.telnonix.myanmaralphabet.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CharacterJsonTest {
    private val adapter = Moshi.Builder().build().adapter(Character::class.java)

    @Test
    fun characterReadsBackWhatItWrote() {
        val character = Character(listOf(Line(listOf(Point(0.25f, 0.5f, 0L), Point(0.75f, 0.5f, 120L))), Line(listOf(Point(0.1f, 0.9f, 300L)))))
        val json = adapter.toJson(character)
        assertTrue(json, json.contains("\"timeInMilliSec\":120"))
        val read = adapter.fromJson(json)!!
        assertEquals(character.lines.map { it.points }, read.lines.map { it.points })
    }

    @Test
    fun characterWithoutLineListFailsNamingIt() {
        try {
            adapter.fromJson("{\"other\":1}")
            throw AssertionError("read a Character without lineList")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("lineList"))
        }
    }
}
