package VelleNex;

// Application constants: form, timer and visual style indexes
public class MyGlb
{
	public static final int FRM_SURVSINGPAGE = 1;
	public static final int TIM_SYNCFROMTEMP = 1;
	public static final int VIS_CUSTDATASTYL = 1;
	public static final int VIS_RADIOSTYLE2 = 2;
}
