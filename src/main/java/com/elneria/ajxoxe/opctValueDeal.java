/*
 * Process-wide singleton holding two integer settings parsed from the string that SPUtil stores
 * under "realNum", defaulting to "0". init must run before getGGType or getGDOpen return anything
 * but 0. Each setting is the single character right after its two-letter marker, "GD" or "GG",
 * read as an integer.
 */
package com.elneria.ajxoxe;

import android.content.Context;
import android.util.Log;

import com.elneria.util.SPUtil;

public class opctValueDeal {
    Context context;

    public static opctValueDeal instance = null;
    public static opctValueDeal getInstance(){
        if(instance==null){
            instance = new opctValueDeal();
        }
        return instance;
    }
    /**
     * Both settings stay 0 when their marker is missing from the stored string.
     */
    public int GDOpen = 0;
    public int GGType = 0;
    public void init(Context context){


        System.out.println("====处理广告值====");


        String Um_Number = SPUtil.getValue(context,"realNum",  "0");
        Printlog(",realNum:"+Um_Number);


        this.context = context;
            // Example: for "12GD1GG3", "GD" is at index 2 so substring(4,5) gives "1" and GDOpen
            // becomes 1; "GG" at index 5 gives "3", so GGType is 3. A non-digit after a marker
            // throws NumberFormatException, and a marker at the very end throws
            // StringIndexOutOfBoundsException.
            int indexof1 = Um_Number.indexOf("GD");
            if(indexof1!=-1){
                GDOpen = Integer.valueOf(Um_Number.substring(indexof1+2,indexof1+3));
                Printlog(indexof1+",GDOpen:"+GDOpen);
            }


            int indeo = Um_Number.indexOf("GG");
            if(indeo!=-1){
                GGType = Integer.valueOf(Um_Number.substring(indeo+2,indeo+3));
                Printlog(indeo+",GGType:"+GGType);
            }
    }

    /**
     * Counts the leading decimal digits of umn: returns the index of the first non-digit, or the
     * full length when every character is a digit. For example "123GG3" gives 3, "GG" gives 0 and
     * "" gives 0.
     */
    public int getUmNumeLen(String umn){
        int n = 0;
        String[] numa = new String[]{"0","1","2","3","4","5","6","7","8","9"};
        for(int i=0;i<umn.length();i++){
            String tmp = umn.substring(i,i+1);
            boolean isCheck = false;
            // Recording i before the check makes the early return equal to the index of the first
            // non-digit.
            n = i;
            for(int j=0;j<numa.length;j++){
                if(tmp.equals(numa[j])){
                    isCheck = true;
                    break;
                }
            }
            if(!isCheck){
                return n;
            }
        }
        return umn.length();
    }

    public int getGGType(){
        return GGType;
    }

    public int getGDOpen(){
        return GDOpen;
    }
    public void Printlog(String str){
        Log.i("print",str);
    }
}
