/*
 * Dialog button handler that opens the rewards web page matching one reward's category in a Custom
 * Tab. The reward is looked up by index in the list held by the host's fragment at click time.
 * Each known category selects its own page, and anything else opens the general rewards page.
 */
package app.listeners;

import android.content.DialogInterface;
import android.net.Uri;

import app.CustomTabsHelper;
import app.booking.model.Offer2;
import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.MasterMilesRewardsActivity;

public class RewardsCategoryClickListener implements DialogInterface.OnClickListener {
  /**
   * Item listener whose fragment provides the rewards list, the activity and the strings.
   */
  public final RewardItemClickListener host;
  /**
   * Position of the reward in the fragment's rewards list; it must be in range when the tap
   * happens.
   */
  public final int index;

  public RewardsCategoryClickListener(RewardItemClickListener host, int index) {
    this.host = host;
    this.index = index;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String url;
    // Categories match as exact, case-sensitive German strings; any other value, such as
    // "Sonstiges", takes the default page. A null category throws NullPointerException, as any
    // String switch does.
    switch (((Offer2) MasterMilesRewardsActivity.RewardsFragment.getRewards(host.fragment).get(index)).category) {
      case "An Bord":
        url = "https://www.sailcharter.example/service/bonusMiles/praemien/an-bord";
        break;
      case "Kleidung":
        url = "https://www.sailcharter.example/service/bonusMiles/praemien/kleidung";
        break;
      case "Literatur":
        url = "https://www.sailcharter.example/service/bonusMiles/praemien/literatur";
        break;
      case "Technik":
        url = "https://www.sailcharter.example/service/bonusMiles/praemien/technik";
        break;
      default:
        url = "https://www.sailcharter.example/service/bonusMiles/praemien";
    }
    // The tab is titled with the localized rewards string.
    CustomTabsHelper.launchCustomTab(host.fragment.getActivity(), Uri.parse(url), host.fragment.getString(R.string.rewards));
  }
}
