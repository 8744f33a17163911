/*
 * Builds a ListView dialog from the filter words of the dislike info given to the constructor. A
 * tap dismisses the dialog, then passes the chosen word to the callback, or calls showFallback
 * when there were no words.
 */
package ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/** The app's own dislike dialog for CSJ express ads: the SDK's filter words, or a plain "close". */
public class DislikeDialog extends TTDislikeDialogAbstract {
    public interface DislikeCallback {
        void onFilterWordSelected(FilterWord filterWord);
    }

    private final List<FilterWord> words;
    private DislikeCallback callback;

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        // A null info yields an empty list, which onCreate turns into the single fallback row.
        words = info == null ? new ArrayList<>() : info.getFilterWords();
    }

    public void setCallback(DislikeCallback callback) {
        this.callback = callback;
    }

    /** Called when there is no filter word to pick: the ad is just closed. */
    public void showFallback() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (FilterWord w : words) names.add(w.getName());
        // With no filter words, one entry is still shown so the user has a row to tap.
        if (names.isEmpty()) names.add("关闭");
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((p, v, pos, id) -> {
            dismiss();
            // Tests words rather than names: with no words the only row is the fallback entry, and
            // words.get(pos) would have nothing at that position.
            if (words.isEmpty()) showFallback();
            else if (callback != null) callback.onFilterWordSelected(words.get(pos));
        });
        setContentView(list);
    }
}
