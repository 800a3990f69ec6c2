package cn.garmevio.pococard.photomovie.timer;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): the movie clock's
 * listener. PhotoMoviePlayer runs the clock and calls it on the main thread, times in ms.
 */
public interface IMovieTimer {

    interface MovieListener {
        void onMovieUpdate(int elapsedTime);

        void onMovieStarted();

        void onMoviedPaused();

        void onMovieResumed();

        void onMovieEnd();
    }
}
