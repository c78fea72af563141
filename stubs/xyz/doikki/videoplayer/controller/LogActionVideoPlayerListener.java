// Stand-in for the DKPlayer fork's controller.LogActionVideoPlayerListener (not in the public
// DKPlayer 3.3.7): written from the app's callers, with only the member they use.
package xyz.doikki.videoplayer.controller;

import xyz.doikki.videoplayer.model.LogModel;

/**
 * Receives the view logs a player builds: one with state "START" when a view begins, then others
 * carrying the position and the time watched since the previous log.
 */
public interface LogActionVideoPlayerListener {
    void logView(LogModel logModel);
}
