/*
 * One display row of the standings: text fields, plus numeric points used for sorting.
 */
package com.brilevio.t20_worldcup_quick.Screens;

class PointsTable {
    String lost;
    String netRunRate;
    String played;
    long points;
    String teamName;
    String won;
}
