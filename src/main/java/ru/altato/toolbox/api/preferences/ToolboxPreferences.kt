/*
 * Declares a base class that keeps app settings in SharedPreferences through Kotlin property
 * delegates. Subclasses declare properties with the typed factories (string, nullable string, int,
 * float, boolean, long, string set, enum). Each factory builds a PreferenceDelegate bound to a key
 * and to a getter/setter pair from this class. Each delegate writes its default if the key is
 * missing and adds itself to a shared list. readToMap and setFromMap walk that list to export or
 * import every registered setting at once.
 */
package ru.altato.toolbox.api.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlin.reflect.KProperty
import ru.altato.toolbox.api.preferences.exception.PreferencesSetFromMapException

/**
 * A subclass uses this by writing, for example, `var volume by intPreference("volume", 5)`. Such
 * properties are created after this base constructor finishes, so the registration list already
 * exists when each delegate registers.
 */
abstract class ToolboxPreferences(
    protected val context: Context,
    protected val name: String? = null,
) {

    /**
     * With a null name the app's default preferences file is used; otherwise a private file with
     * that name. It is opened on first use, which is normally the first delegate's init check.
     */
    protected val preferences: SharedPreferences by lazy {
        name?.let {
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        } ?: PreferenceManager.getDefaultSharedPreferences(context)
    }


    /**
     * Filled in the order delegates are created. Two delegates with the same key are both kept,
     * and both are visited by the map functions.
     */
    private val registeredPreferences = mutableListOf<PreferenceDelegate<Any?>>()


    /**
     * Each value is read through the delegate's own getter, so a missing key gives that delegate's
     * default. For example, an int delegate "volume" with default 5 yields "volume" to 5.
     * Duplicate keys collapse to the value from the later delegate.
     */
    fun readToMap(): Map<String, Any?> {
        val data = mutableMapOf<String, Any?>()

        registeredPreferences.forEach { preference ->
            val value = preference.getFunction(preference.key, preference.defaultValue)
            data[preference.key] = value
        }

        return data
    }

    @Throws(PreferencesSetFromMapException::class)
    fun setFromMap(newPrefs: Map<String, Any?>) {
        // Current values, restored if any new value fails to apply
        val backupValues = mutableMapOf<String, Any?>()
        // Every registered key is backed up, not only those present in newPrefs.
        registeredPreferences.forEach { preference ->
            backupValues[preference.key] = preference.getFunction(
                preference.key,
                preference.defaultValue
            )
        }
        // Registered keys absent from newPrefs keep their stored values. Entries in newPrefs with
        // no registered delegate are ignored.
        registeredPreferences.forEach { preference ->
            if (newPrefs.containsKey(preference.key)) {
                // A key present with a null value passes null on to the setter.
                val newValue = newPrefs[preference.key]
                try {
                    // Enum values arrive as their names, or as constants from the snapshot, and are
                    // stored by name
                    if (preference.setFunction == ::setEnumValue) {
                        // A value that is neither an Enum nor a String fails this cast, and the
                        // whole call is rolled back.
                        preferences.edit().putString(preference.key, (newValue as? Enum<*>)?.name ?: newValue as String).apply()
                    } else {
                        // The setter is held with an erased type, so a value of the wrong type,
                        // such as a String for an Int preference, throws here when it is invoked.
                        preference.setFunction(preference.key, newValue)
                    }
                } catch (e: Exception) {
                    // Writes back every backed-up value, including keys already changed earlier in
                    // this loop, before the error is reported with the failing key and value.
                    setFromMap(backupValues)
                    throw PreferencesSetFromMapException(preference.key, newValue, e)
                }
            }
        }
    }


    /**
     * Returns defaultValue, which may be null, only when the key is absent.
     */
    fun getNullableStringValue(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    fun setNullableStringValue(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }


    protected fun stringNullablePreference(key: String, defaultValue: String? = null): PreferenceDelegate<String?> {
        return PreferenceDelegate(
            defaultValue = defaultValue,
            key = key,
            getFunction = ::getNullableStringValue,
            setFunction = ::setNullableStringValue,
        )
    }

    /**
     * The key text is resolved from the string resource once, when the delegate is created.
     */
    protected fun stringNullablePreference(keyResId: Int, defaultValue: String? = null): PreferenceDelegate<String?> {
        return stringNullablePreference(
            key = context.getString(keyResId),
            defaultValue = defaultValue,
        )
    }


    /**
     * The cast turns the platform's nullable result into a non-null String.
     */
    fun getStringValue(key: String, defaultValue: String): String {
        return preferences.getString(key, defaultValue) as String
    }

    fun setStringValue(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }


    /**
     * The default is the empty string when none is given.
     */
    protected fun stringPreference(key: String, defaultValue: String = ""): PreferenceDelegate<String> {
        return PreferenceDelegate(
            defaultValue = defaultValue,
            key = key,
            getFunction = ::getStringValue,
            setFunction = ::setStringValue,
        )
    }

    protected fun stringPreference(keyResId: Int, defaultValue: String = ""): PreferenceDelegate<String> {
        return stringPreference(
            key = context.getString(keyResId),
            defaultValue = defaultValue
        )
    }


    /**
     * This and the other typed getters read from the in-memory store. apply() updates that store
     * at once and writes to disk in the background.
     */
    fun getIntValue(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun setIntValue(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }


    protected fun intPreference(key: String, defaultValue: Int = 0): PreferenceDelegate<Int> {
        return PreferenceDelegate(
            defaultValue = defaultValue,
            key = key,
            getFunction = ::getIntValue,
            setFunction = ::setIntValue,
        )
    }

    protected fun intPreference(keyResId: Int, defaultValue: Int = 0): PreferenceDelegate<Int> {
        return intPreference(
            key = context.getString(keyResId),
            defaultValue = defaultValue,
        )
    }


    fun getFloatValue(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    fun setFloatValue(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }


    protected fun floatPreference(key: String, defaultValue: Float = .0F): PreferenceDelegate<Float> {
        return PreferenceDelegate(
            defaultValue = defaultValue,
            key = key,
            getFunction = ::getFloatValue,
            setFunction = ::setFloatValue,
        )
    }

    protected fun floatPreference(keyResId: Int, defaultValue: Float = .0F): PreferenceDelegate<Float> {
        return floatPreference(
            key = context.getString(keyResId),
            defaultValue = defaultValue,
        )
    }


    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun setBooleanValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }


    protected fun booleanPreference(key: String, defaultValue: Boolean = false): PreferenceDelegate<Boolean> {
        return PreferenceDelegate(
            defaultValue = defaultValue,
            key = key,
            getFunction = ::getBooleanValue,
            setFunction = ::setBooleanValue,
        )
    }

    protected fun booleanPreference(keyResId: Int, defaultValue: Boolean = false): PreferenceDelegate<Boolean> {
        return booleanPreference(
            key = context.getString(keyResId),
            defaultValue = defaultValue,
        )
    }


    fun getLongValue(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun setLongValue(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }


    protected fun longPreference(key: String, defaultValue: Long = 0L): PreferenceDelegate<Long> {
        return PreferenceDelegate(
            defaultValue = defaultValue,
            key = key,
            getFunction = ::getLongValue,
            setFunction = ::setLongValue,
        )
    }

    protected fun longPreference(keyResId: Int, defaultValue: Long = 0L): PreferenceDelegate<Long> {
        return longPreference(
            key = context.getString(keyResId),
            defaultValue = defaultValue,
        )
    }


    fun getStringSetValue(key: String, defaultValue: Set<String>): Set<String> {
        return preferences.getStringSet(key, defaultValue) as Set<String>
    }

    fun setStringSetValue(key: String, value: Set<String>) {
        preferences.edit().putStringSet(key, value).apply()
    }


    /**
     * The default is a new empty set for each call.
     */
    protected fun stringSetPreference(key: String, defaultValue: Set<String> = hashSetOf()): PreferenceDelegate<Set<String>> {
        return PreferenceDelegate(
            defaultValue = defaultValue,
            key = key,
            getFunction = ::getStringSetValue,
            setFunction = ::setStringSetValue,
        )
    }

    protected fun stringSetPreference(keyResId: Int, defaultValue: Set<String> = hashSetOf()): PreferenceDelegate<Set<String>> {
        return stringSetPreference(
            key = context.getString(keyResId),
            defaultValue = defaultValue,
        )
    }


    /**
     * Reads the stored name, falling back to the default's name. For an enum with LIGHT and DARK,
     * a stored "dark" gives DARK, and a stored "blue" gives the default.
     */
    fun <T : Enum<T>> getEnumValue(key: String, defaultValue: T): T {
        val enumName = preferences.getString(key, defaultValue.name) as String
        // The stored name is matched ignoring case; a name that matches no constant gives the default.
        return defaultValue::class.java.enumConstants.firstOrNull { it.name.equals(enumName, ignoreCase = true) } as T? ?: defaultValue
    }

    /**
     * Only the constant's name is stored, as a string.
     */
    fun <T : Enum<T>> setEnumValue(key: String, value: T) {
        preferences.edit().putString(key, value.name).apply()
    }


    protected fun <T : Enum<T>> enumPreference(key: String, defaultValue: T): PreferenceDelegate<T> {
        return PreferenceDelegate(
            defaultValue = defaultValue,
            key = key,
            getFunction = ::getEnumValue,
            setFunction = ::setEnumValue,
        )
    }

    protected fun <T : Enum<T>> enumPreference(keyResId: Int, defaultValue: T): PreferenceDelegate<T> {
        return enumPreference(
            key = context.getString(keyResId),
            defaultValue = defaultValue,
        )
    }


    /**
     * Holds one setting's key, default and accessor functions, and serves as the Kotlin property
     * delegate for it.
     */
    inner class PreferenceDelegate<T>(
        val defaultValue: T,
        val key: String,
        val getFunction: (String, T) -> T,
        val setFunction: (String, T) -> Unit,
    ) {

        init {
            // The default is written only when the key is missing, so values already saved survive
            // recreating the preferences object.
            if (preferences.contains(key).not()) {
                setFunction(key, defaultValue)
            }
            // The unchecked cast lets delegates of every value type share one list. readToMap and
            // setFromMap rely on this list.
            registeredPreferences.add(this as PreferenceDelegate<Any?>)
        }

        /**
         * Each read goes to storage, so changes made through setFromMap or another instance of the
         * same file are seen.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getFunction(key, defaultValue)
        }

        /**
         * Writes straight through the typed setter. Nothing is cached in the delegate.
         */
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            setFunction(key, value)
        }
    }
}
