/*
 * Splits a PermissionX result across the requester's pending requests: a request counts as granted
 * only when all of its permissions appear in the granted list, which an empty list always does.
 * Each request's own callback runs first, then onAllGrant when PermissionX reports everything
 * granted, otherwise onAnyDeny with the denied requests.
 */
package app.permission

import com.permissionx.guolindev.callback.RequestCallback

class GrantResultHandler(
    val requester: PermissionRequester,
    val onAllGrant: () -> Unit,
    val onAnyDeny: (ArrayList<PermissionRequest>) -> Unit,
) : RequestCallback {

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        list: List<String>
    ) {
        val denied = ArrayList<PermissionRequest>()
        for (item in requester.pendingRequests) {
            if (grantedList.containsAll(item.permissions)) {
                item.onGrant.invoke()
            } else {
                denied.add(item)
                item.onDeny.invoke()
            }
        }
        if (allGranted) {
            onAllGrant.invoke()
        } else {
            onAnyDeny.invoke(denied)
        }
    }
}
