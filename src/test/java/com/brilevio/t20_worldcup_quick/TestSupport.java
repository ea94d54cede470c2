package com.brilevio.t20_worldcup_quick;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilevio.t20_worldcup_quick.Utility.Constants;
import com.brilevio.t20_worldcup_quick.Utility.NetworkUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's background downloads, which run on real threads, and reads screens. */
final class TestSupport {

    static final String[] FEED_FILES = {Constants.file_NewsJSON, Constants.file_PointsJSON,
            Constants.file_MatchJSON, Constants.file_Top_Bat_JSON, Constants.file_Top_Bowl_JSON};

    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    static boolean cached(String fileName) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), fileName).exists();
    }

    /** Downloads every feed into its cache file, as HomeActivity does at start. */
    static void fetchFeeds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NetworkUtils.fetchNewsJSON(app);
        NetworkUtils.fetchPointsJSON(app);
        NetworkUtils.fetchMatchJSON(app);
        NetworkUtils.fetchTopPlayers(app);
        until(() -> {
            for (String file : FEED_FILES) {
                if (!cached(file)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The texts of the shown TextViews below view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The row at position of the list, made and bound by its adapter as the list would. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Expands the header at position of an expandable list with its arrow, as a user does. */
    static void expand(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.img_schedule_header_expand_arrow).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
