/*
 * Receives a Notice both when a push arrives and when it is clicked.
 */
package app.pay.core;

import team.pay.model.Notice;

public interface PushListener {
    void onPushReceived(Notice notice);

    void onPushClicked(Notice notice);
}
