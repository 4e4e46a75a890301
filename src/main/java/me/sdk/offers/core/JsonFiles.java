/*
 * Reads and writes whole JSON files as UTF-8 text. read gives null for a missing file and lets
 * parse errors propagate; write replaces the file's content and wraps IO errors unchecked.
 */
package me.sdk.offers.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

final class JsonFiles{

  static JSONObject read(File f) throws Exception{
    if(!f.exists()){
      return null;
    }
    return new JSONObject(new String(Files.readAllBytes(f.toPath()),StandardCharsets.UTF_8));
  }

  static void write(File f,JSONObject x){
    try{
      Files.write(f.toPath(),x.toString().getBytes(StandardCharsets.UTF_8));
    }catch(IOException e){
      throw new RuntimeException(e);
    }
  }
}
