package app.locale

/**
 * Languages the app offers: display name, language code, region code. A language tag is the two
 * codes joined, e.g. "zhcn".
 */
object LanguageTable {
    @JvmField
    val languages: Array<Array<String>> = arrayOf(
        arrayOf("Azərbaycan", "az", ""),
        arrayOf("Bahasa Indonesia", "in", ""),
        arrayOf("Bahasa Melayu", "ms", ""),
        arrayOf("čeština", "cs", ""),
        arrayOf("Deutsch", "de", ""),
        arrayOf("English", "en", ""),
        arrayOf("Español", "es", ""),
        arrayOf("Filipino", "fil", ""),
        arrayOf("Français", "fr", ""),
        arrayOf("Italiano", "it", ""),
        arrayOf("Magyar", "hu", ""),
        arrayOf("Nederlands", "nl", ""),
        arrayOf("Polski", "pl", ""),
        arrayOf("Português", "pt", ""),
        arrayOf("Română", "ro", ""),
        arrayOf("Tiếng Việt", "vi", ""),
        arrayOf("Türkçe", "tr", ""),
        arrayOf("Ελληνικά", "el", ""),
        arrayOf("\u0440\u0443\u0301\u0441\u0441\u043a\u0438\u0439", "ru", ""),
        arrayOf("українська", "uk", ""),
        arrayOf("فارسی", "fa", ""),
        arrayOf("हिन्दी", "hi", ""),
        arrayOf("ภาษาไทย", "th", ""),
        arrayOf("বাংলা", "bn", ""),
        arrayOf("العربية", "ar", ""),
        arrayOf("한국어", "ko", ""),
        arrayOf("日本語", "ja", ""),
        arrayOf("简体中文", "zh", "cn"),
        arrayOf("繁體中文", "zh", "tw")

    )
}
