/*
 * Forwards Aria download events to a BgMusicActivity. setListener stores the activity, and then
 * each completion, failure or running event calls the matching activity method. setListener must
 * run before any event arrives, because every callback dereferences obj.
 */
package rjw.net.cnpoetry.ui.read.audio.bgmusic;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class BgMusicActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private BgMusicActivity obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (BgMusicActivity) obj;
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }
}
