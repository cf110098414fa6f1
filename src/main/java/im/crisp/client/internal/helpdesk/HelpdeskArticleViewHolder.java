/*
 * Fills one helpdesk search row with an article's title and category, and wires the row's click to
 * a listener that receives the bound article.
 */
package im.crisp.client.internal.helpdesk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.event.ArticleSearchedEvent;

/**
 * One helpdesk article of a search: its title and category; a click opens it.
 */
public final class HelpdeskArticleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Called with the article bound to the row that was clicked.
     */
    public interface ArticleSelectionListener {
        void onArticleSelected(@NonNull ArticleSearchedEvent.ChannelsChange article);
    }

    private final TextView titleView;
    private final TextView categoryView;

    HelpdeskArticleViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.crisp_sdk_helpdesk_article_title);
        categoryView = itemView.findViewById(R.id.crisp_sdk_helpdesk_article_category);
    }

    void bind(ArticleSearchedEvent.ChannelsChange article, ArticleSelectionListener listener) {
        titleView.setText(article.getTitle());
        categoryView.setText(article.getCategory());
        // A row without a category hides that line with GONE, so no empty gap follows the title.
        categoryView.setVisibility(article.getCategory() != null ? View.VISIBLE : View.GONE);
        // The click listener is replaced on each bind, so a recycled row reports the article it
        // now shows.
        itemView.setOnClickListener(v -> listener.onArticleSelected(article));
    }
}
