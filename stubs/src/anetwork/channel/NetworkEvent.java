/* Stand-in for the network SDK's events. */
package anetwork.channel;

import anetwork.channel.statist.StatisticData;

public interface NetworkEvent {

    interface FinishEvent extends NetworkEvent {
        int getHttpCode();

        String getDesc();

        StatisticData getStatisticData();
    }
}
