package com.search.mediaVideo.film.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.net.ServerSocket;

import com.shoals.legendary.excise.MainActivity;
import java.net.ServerSocket;

import com.shoals.legendary.excise.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MovieFragmentTest {

    public ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
    }

    public MovieFragment launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return (MovieFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void startShowsTheGridLoading() throws Exception {
        // a server that takes the request and never answers
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://localhost:" + silent.getLocalPort());
            MovieFragment fragment = launch();
            assertTrue(fragment.presenter.isLoading());
            assertTrue(fragment.movieAdapter.hasEmptyView());
            assertSame(fragment.movieAdapter.getEmptyLayout(), fragment.loadingView.getParent());
            assertEquals(View.VISIBLE, fragment.loadingView.progressBar.getVisibility());
            assertFalse(fragment.loadingView.error);
        }
    }
}
