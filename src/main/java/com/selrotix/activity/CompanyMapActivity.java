/*
 * Shows the address and map image of one of six cities picked from a spinner, starting at the city
 * passed in the "cityName" extra. onCreate turns that name into a spinner position, fills
 * companyMapHashMap under the same city strings the spinner lists, and then attaches the listener.
 * The listener looks up the selected item's text in the map and updates the address text and map
 * image. The if-chain, the map keys and cityList must use identical strings, and the positions
 * must follow cityList's order.
 */
package com.selrotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 公司地图页面
 */
public class CompanyMapActivity extends CommonActivity {
	private HashMap<String, CompanyMap> companyMapHashMap = new HashMap<String, CompanyMap>();
	private Spinner companyMapSpn; // 公司地图选择
	private TextView companyMapAddressTxt; // 公司地址
	private ImageView companyMapImg; // 地图图片

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.companymap);
		
		// Any name outside the six leaves position 0, the first city. The caller must supply the
		// cityName extra, because equals is called on it.
		int selectedPosition = 0;
		String cityName = getIntent().getStringExtra("cityName");
		// Example: "杭州" gives position 4, which is index 4 in cityList below.
		if(cityName.equals("上海")) {
			selectedPosition = 0; 
		} else if(cityName.equals("广州")) {
			selectedPosition = 1;
		} else if(cityName.equals("深圳")) {
			selectedPosition = 2;
		} else if(cityName.equals("香港")) {
			selectedPosition = 3;
		} else if(cityName.equals("杭州")) {
			selectedPosition = 4;
		} else if(cityName.equals("成都")) {
			selectedPosition = 5;
		}
		
		// Keys must equal the spinner item strings, because the listener finds entries by the
		// selected item's toString.
		companyMapHashMap.put("上海", new CompanyMap("示例市示例路1号示例大厦", R.drawable.shanghaimap));
		companyMapHashMap.put("广州", new CompanyMap("示例市示例路2号示例大厦", R.drawable.guangzhoumap));
		companyMapHashMap.put("深圳", new CompanyMap("示例市示例路3号示例大厦", R.drawable.shenzhenmap));
		companyMapHashMap.put("香港", new CompanyMap("示例市示例路4号示例大厦", R.drawable.xianggangmap));
		companyMapHashMap.put("杭州", new CompanyMap("示例市示例路5号示例大厦", R.drawable.hangzhoumap));
		companyMapHashMap.put("成都", new CompanyMap("示例市示例路6号示例大厦", R.drawable.chengdoumap));

		companyMapAddressTxt = (TextView) findViewById(R.id.companyMapAddressTxt);
		companyMapImg = (ImageView) findViewById(R.id.companyMapImg);
		companyMapSpn = (Spinner) findViewById(R.id.companyMapSpn);
		companyMapSpn.setPrompt("请选择所在地区");
		List<CharSequence> cityList = Arrays.asList(new CharSequence[] { "上海",
				"广州", "深圳", "香港", "杭州", "成都" });
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item, cityList);
		adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		companyMapSpn.setAdapter(adapter);
		// The address and image are filled only by onItemSelected; this call just picks the
		// starting row.
		companyMapSpn.setSelection(selectedPosition);
		companyMapSpn
				.setOnItemSelectedListener(new companyMapItemSelectedListener());
	}

	/**
	 * Holds one city's address text and the drawable resource id of its map.
	 */
	private class CompanyMap {
		public String address;
		public int img;

		public CompanyMap(String address, int img) {
			super();
			this.address = address;
			this.img = img;
		}
	}

	private final class companyMapItemSelectedListener implements
			AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			String selectedItemString = parent.getItemAtPosition(position)
					.toString();
			CompanyMap map = companyMapHashMap.get(selectedItemString);
			companyMapAddressTxt.setText(map.address);
			// The map is set as the view's background rather than as its image source.
			companyMapImg.setBackgroundResource(map.img);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
}
