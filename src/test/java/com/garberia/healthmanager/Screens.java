package com.garberia.healthmanager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Follows the intents that the screens start, as the app itself hands them on. */
public final class Screens {
	private Screens() {
	}

	/** Starts the screen that the activity started last, with that intent. */
	public static Activity next(Activity from) {
		// Taking the intent removes it from the queue, so each call needs a new start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) {
		try {
			// Only explicit intents work here; the class is read from the component.
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(c, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Lays the list out and gives the row view at a position. */
	public static View row(ListView list, int position) {
		list.measure(0, 0);
		// The tall fixed layout creates the rows down to the requested position. A row that is not
		// laid out would come back as null.
		list.layout(0, 0, 320, 4000);
		// getChildAt counts from the first visible row.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Clicks a row as a touch would. */
	public static void click(ListView list, int position) {
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
	}

	/** Opens a menu and clicks one of its rows, giving the screen that the row starts. */
	public static Activity open(Class<? extends ListActivity> menu, int position) {
		ListActivity list = Robolectric.buildActivity(menu).setup().get();
		click(list.getListView(), position);
		return next(list);
	}
}
