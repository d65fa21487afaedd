/*
 * Tracker subclass built with all-null, false-flagged constructor arguments.
 */
package analytics2;

public class PlaceholderTracker extends Tracker {
    protected PlaceholderTracker() {
        super(null, null, null, false, null, null);
    }
}
