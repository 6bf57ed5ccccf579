/* Stand-in for the network SDK's statistics of a request: it holds none. */
package anetwork.channel.statist;

public class StatisticData {
}
