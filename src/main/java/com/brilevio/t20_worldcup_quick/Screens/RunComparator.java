/*
 * Sorts the standings rows. Comparing a row with 8 points to one with 6 returns 6 − 8 = −2,
 * placing the 8 first.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import java.util.Comparator;

// Orders teams by points, highest first
class RunComparator implements Comparator<PointsTable>
{
    @Override
    public int compare(PointsTable std1, PointsTable std2) {
        return (int) std2.points -  (int) std1.points;
    }

}
