/*
 * Checks that Moshi's adapter for Character, given JSON without lineList, throws a
 * JsonDataException whose message names lineList.
 */
package com.telnonix.myanmaralphabet.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertTrue
import org.junit.Test

class CharacterJsonTest {
    private val adapter = Moshi.Builder().build().adapter(Character::class.java)

    @Test
    fun characterWithoutLineListFailsNamingIt() {
        try {
            adapter.fromJson("{\"other\":1}")
            // An AssertionError is no JsonDataException, so it escapes the catch below and fails
            // the test.
            throw AssertionError("read a Character without lineList")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("lineList"))
        }
    }
}
