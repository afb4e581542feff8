/*
 * Scrolls the candidate view by the drag distance and sets scrolled, so the following release
 * picks no word.
 */
package naveen.GalleryKeyBoard;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CandidateView view;
	
	ScrollGestureListener(CandidateView view) {
		this.view = view;
	}
    
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        view.scrolled = true;
        int sx = view.getScrollX();
        sx += dx;
        if (sx < 0) {
            sx = 0;
        }
        // A step that would pass contentWidth is undone, leaving the position where it was rather
        // than at the exact end.
        if (sx + view.getWidth() > view.contentWidth) {
            sx -= dx;
        }
        // Matching targetScroll to the new position keeps onDraw from stepping the scroll.
        view.targetScroll = sx;
        view.scrollTo(sx, view.getScrollY());
        view.invalidate();
        return true;
    }

}
