// Stand-in for the myTarget SDK's internal carousel item listener (not served): only the callback this app's code
// calls.
package ui;

public interface AdapterItemHandler {
    void onItemClicked(int position);
}
