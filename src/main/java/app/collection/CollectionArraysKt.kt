/*
 * Defines attribute-ID arrays for navigation, font and text attributes, plus helpers that build
 * placeholder strings and copy collections into arrays. The copy functions walk the iterator
 * rather than trusting size, growing the array by about half when more elements arrive and
 * trimming or null-terminating when fewer do.
 */
package app.collection

import com.telnonix.myanmaralphabet.R

/**
 * A dash-prefixed JvmName is not a valid Java identifier, so Java source cannot call this getter;
 * the same holds for every array in this file.
 */
@Suppress("ObjectPropertyName")
@get:JvmName("-navActionAttrs")
val navActionAttrs = intArrayOf(
  android.R.attr.id,
  com.telnonix.myanmaralphabet.R.attr.destination,
  com.telnonix.myanmaralphabet.R.attr.enterAnim,
  com.telnonix.myanmaralphabet.R.attr.exitAnim,
  com.telnonix.myanmaralphabet.R.attr.launchSingleTop,
  com.telnonix.myanmaralphabet.R.attr.popEnterAnim,
  com.telnonix.myanmaralphabet.R.attr.popExitAnim,
  com.telnonix.myanmaralphabet.R.attr.popUpTo,
  com.telnonix.myanmaralphabet.R.attr.popUpToInclusive,
)

@Suppress("ObjectPropertyName")
@get:JvmName("-navArgumentAttrs")
val navArgumentAttrs = intArrayOf(
  android.R.attr.name,
  android.R.attr.defaultValue,
  com.telnonix.myanmaralphabet.R.attr.argType,
  com.telnonix.myanmaralphabet.R.attr.nullable,
)

@Suppress("ObjectPropertyName")
@get:JvmName("-navDeepLinkAttrs")
val navDeepLinkAttrs = intArrayOf(
  android.R.attr.autoVerify,
  com.telnonix.myanmaralphabet.R.attr.action,
  com.telnonix.myanmaralphabet.R.attr.mimeType,
  com.telnonix.myanmaralphabet.R.attr.uri,
)

@Suppress("ObjectPropertyName")
@get:JvmName("-navGraphAttrs")
val navGraphAttrs = intArrayOf(com.telnonix.myanmaralphabet.R.attr.startDestination)

@Suppress("ObjectPropertyName")
@get:JvmName("-navComponentAttrs")
val navComponentAttrs = intArrayOf(android.R.attr.label, android.R.attr.id)

@Suppress("ObjectPropertyName")
@get:JvmName("-fontProviderAttrs")
val fontProviderAttrs = intArrayOf(
  com.telnonix.myanmaralphabet.R.attr.fontProviderAuthority,
  com.telnonix.myanmaralphabet.R.attr.fontProviderCerts,
  com.telnonix.myanmaralphabet.R.attr.fontProviderFetchStrategy,
  com.telnonix.myanmaralphabet.R.attr.fontProviderFetchTimeout,
  com.telnonix.myanmaralphabet.R.attr.fontProviderPackage,
  com.telnonix.myanmaralphabet.R.attr.fontProviderQuery,
  com.telnonix.myanmaralphabet.R.attr.fontProviderSystemFontFamily,
)

@Suppress("ObjectPropertyName")
@get:JvmName("-fontFamilyFontAttrs")
val fontFamilyFontAttrs = intArrayOf(
  android.R.attr.font,
  android.R.attr.fontWeight,
  android.R.attr.fontStyle,
  android.R.attr.ttcIndex,
  android.R.attr.fontVariationSettings,
  com.telnonix.myanmaralphabet.R.attr.font,
  com.telnonix.myanmaralphabet.R.attr.fontStyle,
  com.telnonix.myanmaralphabet.R.attr.fontVariationSettings,
  com.telnonix.myanmaralphabet.R.attr.fontWeight,
  com.telnonix.myanmaralphabet.R.attr.ttcIndex,
)

/**
 * Appends count question marks joined by commas, e.g. count 3 gives ?,?,? while count 0 or less
 * appends nothing.
 */
internal fun appendPlaceholders(builder: StringBuilder, count: Int) {
  repeat(count) { index ->
    builder.append("?")
    if (index < count - 1) {
      builder.append(",")
    }
  }
}

// Grows the result when the iterator yields more elements than the reported size.
internal fun Collection<*>.toObjectArray(): Array<Any?> {
  if (isEmpty()) return emptyArray
  val it = iterator()
  // Checked again because the iterator may yield nothing even when isEmpty reported false, for
  // example after a concurrent change.
  if (!it.hasNext()) return emptyArray
  var result = arrayOfNulls<Any?>(size)
  var i = 0
  while (true) {
    result[i++] = it.next()
    if (i >= result.size) {
      if (!it.hasNext()) return result
      // Grows by about 1.5x, so size 4 becomes 13 ushr 1 = 6. The ushr keeps an overflowed product
      // non-negative, and if the new size still does not exceed i it jumps to Int.MAX_VALUE - 2 or
      // fails with OutOfMemoryError.
      val newSize = (result.size * 3 + 1) ushr 1
      result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
    } else {
      // The iterator gave fewer elements than size reported, so a copy trimmed to the i filled
      // slots is returned.
      if (!it.hasNext()) return result.copyOf(i)
    }
  }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
  if (isEmpty()) {
    // An empty result is marked by nulling the caller's first slot, and the caller's own array is
    // returned.
    if (array.isNotEmpty()) array[0] = null
    return array
  }
  val it = iterator()
  if (!it.hasNext()) {
    if (array.isNotEmpty()) array[0] = null
    return array
  }

  // Reuses the caller's array when it fits; otherwise it reflectively allocates one of the same
  // component type, sized to size.
  var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
  var i = 0
  while (true) {
    result[i++] = it.next()
    if (i >= result.size) {
      if (!it.hasNext()) return result
      val newSize = (result.size * 3 + 1) ushr 1
      result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
    } else {
      if (!it.hasNext()) {
        // When the caller's larger array was filled, a null right after the last element marks
        // where the data ends.
        if (result === array) {
          array[i] = null
          return array
        }
        return result.copyOf(i) as Array<Any?>
      }
    }
  }
}

/**
 * toObjectArray returns this one instance for every empty input rather than allocating a new
 * array.
 */
internal val emptyArray = arrayOf<Any?>()

@Suppress("ObjectPropertyName")
@get:JvmName("-defaultTextAttrs")
val defaultTextAttrs = intArrayOf(
  R.attr.isDefault,
  R.attr.text,
)
