// Stand-in for recyclerview's ItemTouchHelper as an obfuscated build saw it: a small drag-to-reorder
// helper. The screen attaches it to its list by setting its fields itself (a_8, a_18, ...).
package h.q.e;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag-to-reorder for a RecyclerView: after {@code a(holder, 2)} the selected item is moved (by the
 * callback) to the place of whichever item the finger moves over; lifting the finger ends the drag.
 */
public class n_2 extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    /** The callback: movement flags, moves, end of a drag. */
    public d a_19;
    /** The list this helper is attached to. */
    public RecyclerView a_8;
    public VelocityTracker a_7;
    /** Offsets of the dragged item. */
    public float f;
    public float e;
    /** Swipe escape velocity and its maximum. */
    public float c_7;
    public float d_5;
    /** Touch slop. */
    public int d_3;
    /** Active pointer id, -1 when none. */
    public int e_3 = -1;
    /** The holder being dragged, null when none. */
    public RecyclerView.ViewHolder a_17;
    /** Recover animations still running. */
    public List<f> b_5 = new ArrayList<>();
    public e a_10;
    public h.g.k.c a_9;

    /** Takes the list's touches while an item is dragged. */
    public RecyclerView.OnItemTouchListener a_18 = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
            if (a_17 == null) {
                return false;
            }
            onTouchEvent(rv, ev);
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
            if (a_17 == null) {
                return;
            }
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                // Until the list has laid out the last move, its views still sit at their old places.
                if (rv.hasPendingAdapterUpdates()) {
                    return;
                }
                View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                if (child != null && child != a_17.itemView) {
                    a_19.b(rv, a_17, rv.getChildViewHolder(child));
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                a(null, 0);
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public n_2(d callback) {
        this.a_19 = callback;
    }

    /**
     * Selects {@code holder} for dragging when {@code actionState} is 2; any other state ends the
     * drag of the holder selected before, which the callback hears through {@code a_5}.
     */
    public void a(RecyclerView.ViewHolder holder, int actionState) {
        RecyclerView.ViewHolder previous = a_17;
        a_17 = actionState == 2 ? holder : null;
        if (previous != null && previous != a_17) {
            a_19.a_5(a_8, previous);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    /**
     * What the helper asks of its user.
     */
    public abstract static class d {
        /** Movement flags: drag directions in bits 16-23 (UP=1, DOWN=2, LEFT=4, RIGHT=8 before the shift). */
        public abstract int a(RecyclerView rv, RecyclerView.ViewHolder vh);

        /** Moves 'from' to the place of 'to'. */
        public abstract boolean b(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);

        /** The drag of {@code vh} has ended. */
        public void a_5(RecyclerView rv, RecyclerView.ViewHolder vh) {
        }
    }

    /**
     * The list's gesture listener; {@code b} is cleared when the helper leaves its list.
     */
    public class e extends GestureDetector.SimpleOnGestureListener {
        public boolean b;
    }

    /**
     * A recover animation of a released item.
     */
    public static class f {
        public RecyclerView.ViewHolder a_6;
    }
}
