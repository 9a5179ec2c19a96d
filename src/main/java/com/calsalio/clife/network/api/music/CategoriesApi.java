/*
 * Issues the music requests. Category and album-track lookups go to a caller-supplied URL and use
 * StringNetwork with a Listener<String> and no setType. Album listing and the collect calls go to
 * fixed paths and use BaseNetwork with a Gson TypeToken and a wildcard listener. Every method here
 * sends GET and keeps no state between calls.
 */
package com.calsalio.clife.network.api.music;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.music.CategoriesModle;
import com.calsalio.clife.model.music.CollectModle;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.clife.network.StringNetwork;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

public class CategoriesApi {

	public static void getCategories(Response.Listener<String> listener, Response.ErrorListener errorListener, String i_am,String uni,String url,int id) {
		// icon_version is fixed at "5" while i_am and uni come from the caller; in a TreeMap the
		// keys iterate as i_am, icon_version, uni.
		TreeMap<String, String> params = new TreeMap<>();
		params.put("icon_version", "5");
		params.put("i_am",i_am );
		params.put("uni", uni);
		// No setType call is made; the listener is typed Response.Listener<String> to match
		// StringNetwork, unlike the wildcard listeners of the typed requests.
		new NetworkBuilder<>(new StringNetwork())
				.setListener(listener)
				.setErrorListener(errorListener)
				.setParams(params)
				.setUrl(url)
				.setMethod(Request.Method.GET)
				.setId(id)
				.commit();
	}

	public static void getCategoriesOrAlbum(Response.Listener<?> listener, Response.ErrorListener errorListener, String categoriesId,int id) {

		Type type = new TypeToken<RetModel<List<CategoriesModle>>>() {
		}.getType();

		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("categoryId",categoriesId);
		new NetworkBuilder<>(new BaseNetwork<String>())
				.setListener(listener)
				.setErrorListener(errorListener)
				.setParams(params)
				.setType(type)
				.setUrl("v1/app/csleep/media/getAlbumsList")
				.setMethod(Request.Method.GET)
				.setId(id)
				.commit();


	}
	public static void getAlumMusic(Response.Listener<String> listener, Response.ErrorListener errorListener, String uni,String url,int id) {
		// Paging is fixed: each call asks for page 1 with per_page 100 and is_asc true, and i_am
		// is hard-coded to clife instead of coming from the caller as in getCategories.
		TreeMap<String, String> params = new TreeMap<>();
		params.put("uni", uni);
		params.put("i_am", "clife");
		params.put("page", "1");
		params.put("per_page", "100");
		params.put("is_asc","true");
		new NetworkBuilder<>(new StringNetwork())
				.setListener(listener)
				.setErrorListener(errorListener)
				.setParams(params)
				.setUrl(url)
				.setMethod(Request.Method.GET)
				.setId(id)
				.commit();
	}


	public static void setCollect(Response.Listener<?> listener, Response.ErrorListener errorListener,String musicId,int id) {

		Type type = new TypeToken<RetModel<String>>() {
		}.getType();

		TreeMap<String, String> params = new TreeMap<String, String>();
		// setCollect sends the single musicId parameter with GET and expects only a
		// RetModel<String> reply.
		params.put("musicId", musicId);
		new NetworkBuilder<>(new BaseNetwork<String>())
				.setListener(listener)
				.setErrorListener(errorListener)
				.setParams(params)
				.setType(type)
				.setUrl("v1/app/csleep/media/collect")
				.setMethod(Request.Method.GET)
				.setId(id)
				.commit();


	}

	public static void getCollect(Response.Listener<?> listener, Response.ErrorListener errorListener,int page,int count,int id) {

		Type type = new TypeToken<RetModel<List<CollectModle>>>() {
		}.getType();

		TreeMap<String, String> params = new TreeMap<String, String>();
		// Concatenating with an empty string turns the ints into decimal text, e.g. page 2 and
		// count 20 become pageIndex "2" and pageRows "20".
		params.put("pageIndex","" + page);
		params.put("pageRows", ""+count);
		new NetworkBuilder<>(new BaseNetwork<String>())
				.setListener(listener)
				.setErrorListener(errorListener)
				.setParams(params)
				.setType(type)
				.setUrl("v1/app/csleep/media/getCollect")
				.setMethod(Request.Method.GET)
				.setId(id)
				.commit();


	}
}
