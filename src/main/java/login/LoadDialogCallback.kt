package login

/**
 * A host's own loading UI, used by the login pages in place of the built-in LoadingDialog.
 */
interface LoadDialogCallback {
    fun showLoading(activity: android.app.Activity)

    fun dismissLoading()
}
