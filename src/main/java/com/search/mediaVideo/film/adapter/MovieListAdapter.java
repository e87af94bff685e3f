package com.search.mediaVideo.film.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import shared.core.common.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.search.mediaVideo.film.bean.Movie;
import com.shoals.legendary.excise.R;

import java.util.List;

/**
 * Grid cell of a movie: cover and title. The cell is tagged with its Movie for the click listener.
 */
public class MovieListAdapter extends BaseQuickAdapter<Movie, BaseViewHolder> {

    public MovieListAdapter(List<Movie> data) {
        super(R.layout.item_movie, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Movie movie) {
        holder.itemView.setTag(movie);
        holder.setText(R.id.movie_title, movie.getTitle());
        ImageLoader.getInstance().loadImage((ImageView) holder.getView(R.id.movie_cover), movie.getImg());
    }
}
