/*
 * Carries a list of MovieListBean plus an optional flag and a progress pair, with three
 * constructors that each fill a longer prefix of these values. Fields a constructor skips keep
 * Java defaults. So isClickFastEnter reads false, and progress and maxProgress read 0, unless the
 * four-argument form or a setter supplies them.
 */
package cn.garmevio.pococard.bean.eventbus;

import cn.garmevio.pococard.db.table.MovieListBean;

import java.util.List;

public class NotifyFreshFragment {
	private boolean isClickFastEnter;

	/**
	 * progress and maxProgress are stored independently, and nothing here keeps progress within 0
	 * to maxProgress.
	 */
	private int progress;
	private int maxProgress;

	private List<MovieListBean> movieListBeans;

	public NotifyFreshFragment(List<MovieListBean> movieListBeans) {
		this.movieListBeans = movieListBeans;
	}

	public NotifyFreshFragment(List<MovieListBean> movieListBeans, boolean isClickFastEnter) {
		this.isClickFastEnter = isClickFastEnter;
		this.movieListBeans = movieListBeans;
	}

	public NotifyFreshFragment(List<MovieListBean> movieListBeans, boolean isClickFastEnter, int progress, int maxProgress) {
		this.isClickFastEnter = isClickFastEnter;
		this.progress = progress;
		this.maxProgress = maxProgress;
		this.movieListBeans = movieListBeans;
	}

	public List<MovieListBean> getMovieListBeans() {
		return movieListBeans;
	}

	public void setMovieListBeans(List<MovieListBean> movieListBeans) {
		this.movieListBeans = movieListBeans;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public boolean isClickFastEnter() {
		return isClickFastEnter;
	}

	public void setClickFastEnter(boolean clickFastEnter) {
		isClickFastEnter = clickFastEnter;
	}
}
