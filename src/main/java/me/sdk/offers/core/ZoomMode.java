/*
 * Six zoom modes, each with an integer code from 0 to 5. fromCode finds a mode by its code and
 * returns the fallback when none matches.
 */
package me.sdk.offers.core;

public enum ZoomMode{
  no(0,""),
  zoom(1,""),
  zoom_out(2,""),
  zoom_in(3,""),
  fit_x(4,""),
  fit_y(5,""),
  ;
  
  public final int code;
  public final String label;
  
  private ZoomMode(int code,String label){
    this.code=code;
    this.label=label;
  }
  
  public static ZoomMode fromCode(int code,ZoomMode fallback){
    for(ZoomMode e:copyValues()){
      if(e.code==code){
        fallback=e;
        break;
      }
    }
    return fallback;
  }
  
  /**
   * Prints the code rather than the constant name, so fit_x gives 4.
   */
  public final String toString(){
    return String.valueOf(code);
  }
  
  public static ZoomMode[] copyValues(){
    return values().clone();
  }
}
