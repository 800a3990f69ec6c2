/*
 * Runs GetRecommentWorksListPresenter against a server started once for the class, with the test
 * itself as the contract view. Each successful page is turned into its works and appended to a
 * real adapter. A page counter lets the test wait for each reply before asking for the next page,
 * passing the running offset, a page size of 2 and the previous page's time point.
 */
package cn.garmevio.pococard.ui.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.garmevio.pococard.api.net.BaseDataListData;
import cn.garmevio.pococard.api.net.LoopbackServer;
import cn.garmevio.pococard.bean.main.FirstRecommendList;
import cn.garmevio.pococard.bean.main.WorksInfo;
import cn.garmevio.pococard.ui.main.adapter.RvRecommendListAdapter;
import cn.garmevio.pococard.ui.main.contract.GetRecommentWorksListContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/**
 * The feed as MainActivity runs it (its view hands each page's works to RvRecommendListAdapter),
 * against the content server's stand-in, whose data file holds five works.
 */
@RunWith(RobolectricTestRunner.class)
public class GetRecommentWorksListPresenterTest implements GetRecommentWorksListContract.View {

    private static ContentServer server;

    private final RvRecommendListAdapter adapter = new RvRecommendListAdapter(RuntimeEnvironment.getApplication());
    private BaseDataListData<FirstRecommendList> lastPage;
    /**
     * Counts successful callbacks and is what the await conditions poll, so the success callback
     * bumps it last, after the adapter and lastPage are already updated.
     */
    private int pages;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoopbackServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void pagesReachTheAdapterInTurnUntilTheLastHasNoMore() throws Exception {
        GetRecommentWorksListPresenter presenter = new GetRecommentWorksListPresenter(this);

        // The first page starts at offset 0 with an empty time point; later requests take the time
        // point from the page before.
        presenter.getRecommentWorksList(0, 2, "");
        LoopbackServer.await(() -> pages == 1);
        assertEquals(Arrays.asList(1001, 1002), worksIds());
        assertTrue(lastPage.isHasMore());

        presenter.getRecommentWorksList(2, 2, lastPage.getTimePoint());
        LoopbackServer.await(() -> pages == 2);
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004), worksIds());
        assertTrue(lastPage.isHasMore());

        // Offset 4 with size 2 finds only the fifth work, so the adapter ends at 5 rows and the
        // page reports no more.
        presenter.getRecommentWorksList(4, 2, lastPage.getTimePoint());
        LoopbackServer.await(() -> pages == 3);
        assertEquals(5, adapter.getItemCount());
        assertFalse(lastPage.isHasMore());
    }

    private List<Integer> worksIds() {
        List<Integer> ids = new ArrayList<>();
        for (WorksInfo works : adapter.getDatas()) {
            ids.add(works.getWorksId());
        }
        return ids;
    }

    @Override
    public void getRecommentWorksListSuccess(BaseDataListData<FirstRecommendList> data) {
        List<WorksInfo> works = new ArrayList<>();
        for (FirstRecommendList entry : data.getList()) {
            // Each feed entry carries its work inside getOther(); the works are appended in the
            // order the page lists them.
            works.add(entry.getOther().getWorks());
        }
        adapter.addDatas(works);
        lastPage = data;
        pages++;
    }

    @Override
    public void getRecommentWorksListFail() {
        throw new AssertionError("the feed request failed");
    }

    @Override
    public void showError(String msg) {
        throw new AssertionError(msg);
    }
}
