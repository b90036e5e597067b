package app.login2

object PlLoginEntryFactory : () -> Any {
    override fun invoke(): Any {
        return PrefsProvider()
    }
}
