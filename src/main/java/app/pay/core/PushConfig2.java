package app.pay.core;

import team.pay.model.Notice;

public interface PushConfig2 {
    void onPushReceived(Notice notice);

    void onPushClicked(Notice notice);
}
