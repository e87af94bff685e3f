/*
 * Receives film presenter results on the main thread: the movie list, anchor details and unlock
 * data, besides BaseView's loading and error calls.
 */
package app.film.view;

import media.video.app.base.BaseView;

import com.search.mediaVideo.film.bean.AnchorDetails;
import com.search.mediaVideo.film.bean.Deblocking;
import com.search.mediaVideo.film.bean.Movie;

import java.util.List;

public interface FilmView extends BaseView{

    void showMovieList(List<Movie> movies);

    void showAnchor(AnchorDetails details);

    void showDeblocking(Deblocking deblocking);

}
