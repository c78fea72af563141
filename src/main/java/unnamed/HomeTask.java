/*
 * Runs one of two follow-up actions on a HomeViewModel: modes 0 and 2 tell the view model's
 * navigator that loading has finished, while mode 1 and any other value call onRefreshData.
 */
package unnamed;

import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator;
import com.sollano.shortdrama.ui.home.HomeViewModel;

public final class HomeTask implements Runnable{
    public final HomeViewModel viewModel;
    public final int mode;

    public HomeTask(HomeViewModel vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0: {
                // The navigator is read when the task runs and may be null, in which case nothing
                // happens.
                RecyclerNavigator navigator = viewModel.getNavigator();
                if (navigator != null){
                    navigator.loadFinished();
                }
                break;
            }
            case 1:
                viewModel.onRefreshData();
                break;
            case 2: {
                RecyclerNavigator navigator = viewModel.getNavigator();
                if (navigator != null){
                    navigator.loadFinished();
                }
                break;
            }
            default:
                viewModel.onRefreshData();
        }
    }
}
