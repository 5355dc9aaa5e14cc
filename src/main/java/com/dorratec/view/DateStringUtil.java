/*
 * Formats a date as two-digit year, month and day separated by hyphens.
 */
package com.dorratec.view;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateStringUtil {
	public static String getDateStr(Date date){
		SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd");//设置日期格式
    	return df.format(date);
	}  
}
