package app.pay.core;

import team.pay.model.Notice;

public interface PushConfig2 {
    void onResultFailed(Notice notice);

    void onResultReady(Notice notice);
}
