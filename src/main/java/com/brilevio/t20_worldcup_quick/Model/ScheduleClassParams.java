/*
 * Serializable holder of four package-private strings, readable only inside this package.
 */
package com.brilevio.t20_worldcup_quick.Model;

import java.io.Serializable;

public class ScheduleClassParams implements Serializable
{
    String date;
    String stadium;
    String type;
    String whichScreen;
}
