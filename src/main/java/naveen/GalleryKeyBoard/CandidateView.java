/*
 * Draws a horizontally scrollable row of suggestion words for the soft keyboard and reports a
 * chosen word back to it by index. setItems copies the list and calls onDraw with no canvas just
 * to lay out word offsets, widths and contentWidth. Real draws repeat that layout, paint the
 * highlight under the touched word and step the scroll toward targetScroll. Touches go first to a
 * gesture detector whose scroll listener sets scrolled and targetScroll; otherwise touchX picks
 * the word, and a release or a drag above the top edge calls pickSuggestion with selectedIndex.
 */
package naveen.GalleryKeyBoard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that displays the suggestion candidates
 */
public final class CandidateView extends View {

	/**
	 * Shared empty list that clear assigns, so items is not null after a clear.
	 */
	private static final List<String> cachedItems = new ArrayList<String>();
	/**
	 * Last character of the most recently laid-out word; each layout pass overwrites it per word,
	 * so it ends as the final word's last character.
	 */
	static String lastChar = " ";
	/**
	 * Set by the scroll listener and cleared on ACTION_DOWN; while true, no word is highlighted or
	 * picked on release.
	 */
	boolean scrolled;
	/**
	 * Scroll position that onDraw moves toward in steps of 20 pixels per frame.
	 */
	int targetScroll;
	private List<String> items;
	private int touchX = -1;
	/**
	 * Index of the word under the touch, found during onDraw; -1 means none.
	 */
	private int selectedIndex;
	private SoftKeyboard keyboard;
	/**
	 * Per-word left offset and width from the last layout, sized 32, so a list of more than 32
	 * words goes past their ends.
	 */
	private int widths[] = new int[32];
	private int offsets[] = new int[32];
	private boolean completions;
	private Rect padding;
	private Paint paint;
	private int verticalPadding;
	private Drawable selector;
	/**
	 * Total width of all words, used as the scroll range and by the scroll listener to stop at the
	 * end.
	 */
	int contentWidth;
	Boolean active = true;
	private int normalColor;
	private int recommendedColor;
	private int otherColor;
	private GestureDetector gestureDetector;
	
	/**
	 * Constructs a candidate view for given context.
	 */
	public CandidateView(Context context) {
		super(context);
		selector = context.getResources().getDrawable(
				android.R.drawable.list_selector_background);
		selector.setState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused,
				android.R.attr.state_window_focused,
				android.R.attr.state_pressed });
		Resources r = context.getResources();
		setBackgroundColor(r.getColor(R.color.candidate_background));
		normalColor = r.getColor(R.color.candidate_normal);
		recommendedColor = r.getColor(R.color.candidate_recommended);
		otherColor = r.getColor(R.color.candidate_other);
		verticalPadding = r
				.getDimensionPixelSize(R.dimen.candidate_vertical_padding);

		paint = new Paint();
		paint.setColor(normalColor);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "BeerGlass.ttf"));
		paint.setAntiAlias(true);
		paint.setTextSize(r
				.getDimensionPixelSize(R.dimen.candidate_font_height));
		paint.setStrokeWidth(0);

		gestureDetector = new GestureDetector(
				new ScrollGestureListener(this));
		setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
	}

	public final void clear() {
		items = cachedItems;
		touchX = -1;
		selectedIndex = -1;
		invalidate();
	}

	/**
	 * Sets the suggestions to display and scrolls back to the start
	 */
	public final void setItems(List<String> list, boolean completions) {
		// Touch and selection are reset first; a null list leaves the empty shared list in place.
		clear();
		if (list != null) {
			items = new ArrayList<String>(list);
		}
		this.completions = completions;
		// Position and target both return to 0, so onDraw starts no stepped scroll.
		scrollTo(0, 0);
        targetScroll = 0;
        // Compute the total width
        onDraw(null);
        invalidate();
		requestLayout();
	}
	
	public final void setKeyboard(SoftKeyboard listener) {
		keyboard = listener;
	}
	
	public final int computeHorizontalScrollRange() {
		return contentWidth;
	}

    /**
     * Draw the Suggestions in the CandidateView
     */
    protected final void onDraw(Canvas canvas) {
    	if (canvas != null) {
    		super.onDraw(canvas);
    	}
    	contentWidth = 0;
    	  
    	if (items != null) {
    		if (padding == null) {
    			padding = new Rect(0, 0, 0, 0);
    			if (getBackground() != null) {
    				getBackground().getPadding(padding);
    			}
    		}
    		final int count = items.size();
    		final int height = getHeight();
    		final Rect pad = padding;
    		final Paint p = paint;
    		final int touchX = this.touchX;
    		final int scrollX = getScrollX();
    		final boolean scrolled = this.scrolled;
    		final boolean complete = completions;
    		// Baseline that centres the text vertically; ascent is negative, so subtracting it
    		// moves down. Example: height 60, text size 20, ascent -18 gives 30 - 10 + 18 = 38.
    		final int y = (int) (height / 2f - p.getTextSize() / 2f - p.ascent());
    		for (int i = 0, x = 0; i < count; i++) {
    			String suggestion = items.get(i);
    			float textWidth = p.measureText(suggestion);
    			// Each word cell is the measured text width plus 10 pixels.
    			final int wordWidth = (int) textWidth + 10;
    			// Words must be non-empty, since charAt(length - 1) throws on an empty string.
    			lastChar = String.valueOf(suggestion.charAt(suggestion.length()-1));
    			offsets[i] = x;
    			widths[i] = wordWidth;
    			p.setColor(normalColor);
    			// A word is hit when the touch, shifted by the scroll, lies in [x, x + wordWidth);
    			// during a scroll nothing is selected.
    			if (touchX + scrollX >= x && touchX + scrollX < x + wordWidth && !scrolled) {
    				if (canvas != null) {
    					canvas.translate(x, 0);
    					selector.setBounds(0, pad.top, wordWidth, height);
    					selector.draw(canvas);
    					canvas.translate(-x, 0);
    				}
    				selectedIndex = i;
    			}
    			if (canvas != null) {
    				// The recommended word is index 1 for plain suggestions and index 0 for
    				// completions; a non-recommended index 0 keeps normalColor.
    				if ((i == 1 && !complete) || (i == 0 && complete)) {
    					p.setFakeBoldText(true);
    					p.setColor(recommendedColor);
    				} else if (i != 0) {
    					p.setColor(otherColor);
    				}
    				canvas.drawText(suggestion, x + 5, y, p);
    				p.setColor(otherColor);
    				canvas.drawLine(x + wordWidth + 0.5f, pad.top, x + wordWidth + 0.5f,
    						height + 1, p);
    				p.setFakeBoldText(false);
    			}
    			x += wordWidth;
    			contentWidth = x;
    		}

    		// Each draw moves 20 pixels and invalidates, so frames continue until the position
    		// lands exactly on targetScroll. Example: scroll 0, target 50 goes 20, 40, then 50.
    		if (targetScroll != getScrollX()) {
    		    // Step the scroll position towards the target
    		    int sx = getScrollX();
    		    if (targetScroll > sx) {
    		        sx += 20;
    		        if (sx >= targetScroll) {
    		            sx = targetScroll;
    		            requestLayout();
    		        }
    		    } else {
    		        sx -= 20;
    		        if (sx <= targetScroll) {
    		            sx = targetScroll;
    		            requestLayout();
    		        }
    		    }
    		    scrollTo(sx, getScrollY());
    		    invalidate();
    		}
    	}

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is whatever the parent allows, with 50 as the wanted size.
        int measuredWidth = resolveSize(50, widthMeasureSpec);
        
        // Desired height is the text height plus the vertical and selector padding
        Rect padding = new Rect();
        selector.getPadding(padding);
        final int desiredHeight = (int) paint.getTextSize() + verticalPadding + padding.top + padding.bottom;

        // Maximum possible width and desired height
        setMeasuredDimension(measuredWidth,
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    /**
     * Picks the touched suggestion on release or on a move above the view
     */
    public final boolean onTouchEvent(MotionEvent e) {
    	
        // Events the detector consumes, such as scrolls, never reach the pick logic below.
        if (gestureDetector.onTouchEvent(e)) {
            return true;
        }

        int action = e.getAction();
        int x = (int) e.getX();
        int y = (int) e.getY();
        touchX = x;

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            scrolled = false;
            invalidate();
            break;

        case MotionEvent.ACTION_MOVE:
            // Dragging to or above the top edge picks the selected word at once and clears the
            // selection, so the following release picks nothing.
            if (y <= 0) {
                // Fling up!?
                if (selectedIndex >= 0) {
                    keyboard.pickSuggestion(selectedIndex);
                    selectedIndex = -1;
                }
            }
            invalidate();
            break;

        case MotionEvent.ACTION_UP:
            if (!scrolled) {
                if (selectedIndex >= 0) {
                    keyboard.pickSuggestion(selectedIndex);
                }
            }
            selectedIndex = -1;
            touchX = -1;
            invalidate();
            requestLayout();
            // Cause a redraw to hide the highlight
            break;
        }

        return true;
    }
	
}
