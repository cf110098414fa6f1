/*
 * Shows the articles of a helpdesk search in a RecyclerView. setArticles swaps in a new result
 * set, and each row is inflated from crisp_sdk_row_helpdesk_article. Binding hands the row its
 * article plus the one selection listener given at construction, so every row reports clicks to
 * the same place.
 */
package im.crisp.client.internal.helpdesk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.event.ArticleSearchedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of the last helpdesk search.
 */
public final class HelpdeskResultsAdapter extends RecyclerView.Adapter<HelpdeskArticleViewHolder> {

    private final HelpdeskArticleViewHolder.ArticleSelectionListener listener;
    /**
     * The adapter owns this list. setArticles clears it and copies the given elements in, so an
     * empty argument empties the view and the caller's list object isn't kept.
     */
    private final List<ArticleSearchedEvent.ChannelsChange> articles = new ArrayList<>();

    public HelpdeskResultsAdapter(HelpdeskArticleViewHolder.ArticleSelectionListener listener) {
        this.listener = listener;
    }

    public void setArticles(List<ArticleSearchedEvent.ChannelsChange> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HelpdeskArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_sdk_row_helpdesk_article, parent, false);
        return new HelpdeskArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpdeskArticleViewHolder holder, int position) {
        holder.bind(articles.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
