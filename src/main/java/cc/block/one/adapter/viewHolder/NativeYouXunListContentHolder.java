/*
 * Fills one list item from a NativeYouXunListAdapterData and wires every tap on it. setData takes
 * display choices (visibilities, strings, colours, drawable ids) already worked out on that
 * wrapper, and raw text, image URLs, tags and ids from the ListBean it wraps. The adapter holds
 * shared state for one open emotion picker across the whole list (a shown flag, its position and
 * the last picker view), and most click handlers close that picker before or after doing their own
 * work. Choosing an emotion changes the wrapper's attitude counts in place, redraws this row,
 * posts a single vote and records a tracking event. Sharing either opens a share board, built once
 * per holder, or starts a separate share activity.
 */
package cc.block.one.adapter.viewHolder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.activity.youxun.NativeYouXunPhotoActivity;
import cc.block.one.activity.youxun.YouXunShareActivity;
import cc.block.one.adapter.NativeYouXunListAdapter;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.SnsPlatform;
import cc.block.one.data.NativeYouXunListAdapterData;
import cc.block.one.data.NativeYouXunListData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.GlideCircleTransform;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import rx.Subscriber;

/**
 * A RecyclerView holder for one news list row; its fields are filled by the generated view binder
 * when ButterKnife.bind runs in the constructor.
 */
public class NativeYouXunListContentHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.tv_newstime)
	TextView tvNewstime;
	@Bind(R.id.iv_title)
	ImageView ivTitle;
	@Bind(R.id.tv_classify)
	TextView tvClassify;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_content)
	TextView tvContent;
	@Bind(R.id.tv_tags)
	TextView tvTags;
	@Bind(R.id.iv_content)
	ImageView ivContent;
	@Bind(R.id.iv_content_one)
	ImageView ivContentOne;
	@Bind(R.id.iv_content_two)
	ImageView ivContentTwo;
	@Bind(R.id.iv_content_three)
	ImageView ivContentThree;
	@Bind(R.id.ll_ivcontentnum)
	LinearLayout llIvContentNum;
	@Bind(R.id.iv_linkcontent)
	ImageView ivLinkcontent;
	@Bind(R.id.tv_linktitle)
	TextView tvLinktitle;
	@Bind(R.id.tv_linksubhead)
	TextView tvLinksubhead;
	@Bind(R.id.ll_link)
	LinearLayout llLink;
	@Bind(R.id.tv_coin)
	TextView tvCoin;
	@Bind(R.id.iv_coin)
	ImageView ivCoin;
	@Bind(R.id.tv_cointwo)
	TextView tvCointwo;
	@Bind(R.id.ll_coin)
	LinearLayout llCoin;
	@Bind(R.id.tv_original)
	TextView tvOriginal;
	@Bind(R.id.iv_attitude)
	ImageView ivAttitude;
	@Bind(R.id.tv_attitude)
	TextView tvAttitude;
	@Bind(R.id.rl_attitude)
	RelativeLayout rlAttitude;
	@Bind(R.id.iv_share)
	ImageView ivShare;
	@Bind(R.id.tv_share)
	TextView tvShare;
	@Bind(R.id.ll_share)
	LinearLayout llShare;
	@Bind(R.id.iv_emotion)
	ImageView ivEmotion;
	@Bind(R.id.tv_emotion)
	TextView tvEmotion;
	@Bind(R.id.ll_emotion)
	LinearLayout llEmotion;
	@Bind(R.id.ll_content)
	LinearLayout llContent;
	@Bind(R.id.btn_emotionone)
	Button btnEmotionone;
	@Bind(R.id.btn_emotiontwo)
	Button btnEmotiontwo;
	@Bind(R.id.btn_emotionthree)
	Button btnEmotionthree;
	@Bind(R.id.btn_emotionfour)
	Button btnEmotionfour;
	@Bind(R.id.btn_emotionfive)
	Button btnEmotionfive;
	@Bind(R.id.rl_emotion)
	LinearLayout rlEmotion;
	@Bind(R.id.rl_background)
	RelativeLayout rlBackGround;

	/**
	 * Holds the five emotion buttons, in the order that defines the emotion index (0 to 4) used
	 * for counts, drawables and the posted vote.
	 */
	List<Button> listButton;
	/**
	 * Holds the three thumbnail views, so the thumbnail at list position i shows image_url entry
	 * i.
	 */
	List<ImageView> listImageViewContent;

	/**
	 * Number of characters kept when a shared title or text is shortened, even though the length
	 * checks that trigger shortening use 30 and 40.
	 */
	int TITLEMAXLENGTH = 20;

	/**
	 * Built lazily by showBroadView on the first share from this holder, then reused for later
	 * shares.
	 */
	public ShareBoard mShareBoard;

	public NativeYouXunListContentHolder(View view) {
		super(view);
		// Binding must happen before the lists are built, because they store the field values and
		// would otherwise hold nulls.
		ButterKnife.bind(this, view);
		TextView content = (TextView) view.findViewById(R.id.tv_content);
		listButton = new ArrayList<>();
		listButton.add(btnEmotionone);
		listButton.add(btnEmotiontwo);
		listButton.add(btnEmotionthree);
		listButton.add(btnEmotionfour);
		listButton.add(btnEmotionfive);
		listImageViewContent = new ArrayList<>();
		listImageViewContent.add(ivContentOne);
		listImageViewContent.add(ivContentTwo);
		listImageViewContent.add(ivContentThree);
	}

	/**
	 * Expects data1.getData() to be non-null and its image list to hold at least three entries,
	 * because entries 0 to 2 are loaded whatever the visibilities say. Listeners are set again on
	 * each call, so a recycled holder always acts on the item it was last given.
	 */
	public void setData(final NativeYouXunListAdapterData data1,
			final Activity activity, final NativeYouXunListAdapter adapter) {
		final NativeYouXunListData.DataBean.ListBean data = data1.getData();
		tvNewstime.setText(data1.getTimeString());
		// A type of 0 loads the drawable resource id itself; any other type loads the head image
		// URL cropped to a circle, with that same drawable as placeholder and as error image.
		if (data1.getDrawableTitleType() == 0) {
			new GlideUtils()
					.with(activity)
					.load(data1.getDrawableIdTitle())
					.into(ivTitle);
		} else {
			RequestOptions options = new RequestOptions()
					.transform(new GlideCircleTransform(activity))
					.placeholder(data1.getDrawableIdTitle())
					.error(data1.getDrawableIdTitle());

			new GlideUtils().with(activity).load(data.getHead_img())
					.apply(options).into(ivTitle);
		}
		tvClassify.setText(data1.getTvClassifyString());
		tvTitle.setText(data.getTitle());
		tvTags.setVisibility(data1.getTagsVisibility());
		tvTags.setText(data1.getTags());
		tvContent.setVisibility(data1.getTvContentVisibiliby());
		tvContent.setText(data.getContent());
		// A spread item is clamped to four lines, and any other item shows all lines; tvContent's
		// click handler flips this flag and applies the same rule.
		if (data1.isSpread()) {
			tvContent.setMaxLines(4);
		} else {
			tvContent.setMaxLines(Integer.MAX_VALUE);
		}
		ivContent.setVisibility(data1.getIvContentVisibility());

		new GlideUtils().with(activity).load(data.getImage_url().get(0))
				.into(ivContent);
		llIvContentNum.setVisibility(data1.getLlContentNumVisibility());
		// All three thumbnails are loaded even when some are hidden; only their visibility comes
		// from the per-index array on the wrapper.
		for (int i = 0; i < 3; i++) {
			listImageViewContent.get(i).setVisibility(
					data1.getIvContentNumVisibility()[i]);
			new GlideUtils().with(activity).load(data.getImage_url().get(i))
					.into(listImageViewContent.get(i));
		}
		llLink.setVisibility(data1.getLinkVisibility());

		ivLinkcontent.setVisibility(data1.getIvLinkVisibility());
		// translucent dark overlay on the link image
		RequestOptions options = new RequestOptions()
				.apply(RequestOptions.bitmapTransform(new ColorFilterTransformation(0x3C000000)));

		new GlideUtils().with(activity).load(data.getDetails_img())
				.apply(options)
				.into(ivLinkcontent);
		tvLinktitle.setText(data.getDetails_title());
		tvLinksubhead.setText(data.getDetails_subtitle());
		llCoin.setVisibility(data1.getCoinVisibility());
		tvCoin.setText(data1.getCoinStringOne());
		tvCoin.setTextColor(activity.getResources().getColor(
				data1.getCoinColor()));
		ivCoin.setBackground(activity.getResources().getDrawable(
				data1.getCoinImage()));
		tvCointwo.setText(data1.getCoinStringTwo());
		tvCointwo.setTextColor(activity.getResources().getColor(
				data1.getCoinColor()));
		tvOriginal.setVisibility(data1.getDetailVisibility());
		rlAttitude.setVisibility(data1.getAttitudeVisibility());
		tvAttitude.setText(data1.getAttitudeString());
		ivAttitude.setImageResource(data1.getDrawableIdAttitude());
		String shareString = "";
		// A count of zero shows empty text instead of "0": share_num 0 gives "", 12 gives "12".
		// The emotion count below follows the same rule.
		if (data.getShare_num() != 0) {
			shareString = String.valueOf(data.getShare_num());
		}
		tvShare.setText(shareString);
		String emotionString = "";
		if (data1.getEmotionCount() != 0) {
			emotionString = String.valueOf(data1.getEmotionCount());
		}
		tvEmotion.setText(emotionString);
		rlEmotion.setVisibility(data1.getRlEmotionVisibility());
		ivEmotion.setBackground(activity.getResources().getDrawable(
				data1.getDrawableIdEmotion()));
		// A tap on the row background only closes an open emotion picker. It hides the adapter's
		// last picker view and marks the wrapper at the stored position GONE, so the picker stays
		// closed when that row is bound again.
		rlBackGround.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (adapter.isRlEmotionShow()) {
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
					adapter.setRlEmotionShow(false);
					adapter.getLastRLEmotion().setVisibility(
							RelativeLayout.GONE);
				}
			}
		});
		// Opens the photo viewer on the single large image, as a one-entry path array at index 0.
		ivContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity,
						NativeYouXunPhotoActivity.class);
				String[] paths = new String[] { (data.getImage_url().get(0)) };
				intent.putExtra("index", 0);
				intent.putExtra("path", paths);
				activity.startActivity(intent);
				if (adapter.isRlEmotionShow()) {
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
					adapter.setRlEmotionShow(false);
					adapter.getLastRLEmotion().setVisibility(
							RelativeLayout.GONE);
				}
			}
		});
		// Click listeners go only to the first min(size, 3) thumbnails. Each passes every image
		// URL up to getIvContentNumSize together with its own index, so with size 2 a tap on the
		// second thumbnail sends paths [url0, url1] and index 1.
		for (int i = 0; (i < data1.getIvContentNumSize()) && i < 3; i++) {
			final int index = i;
			listImageViewContent.get(i).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(activity,
									NativeYouXunPhotoActivity.class);
							String[] paths = new String[data1
									.getIvContentNumSize()];
							for (int i = 0; i < data1.getIvContentNumSize(); i++) {
								paths[i] = data.getImage_url().get(i);
							}
							intent.putExtra("index", index);
							intent.putExtra("path", paths);
							activity.startActivity(intent);
							if (adapter.isRlEmotionShow()) {
								NativeYouXunListAdapterData adapterData = adapter
										.getListData().get(
												adapter.getPositionRlEmotion());
								adapterData
										.setRlEmotionVisibility((RelativeLayout.GONE));
								adapter.setRlEmotionShow(false);
								adapter.getLastRLEmotion().setVisibility(
										RelativeLayout.GONE);
							}
						}
					});
		}
		// A null home URL becomes an empty string before the flag is added, so null opens
		// "?isApp=true". The flag is always joined with "?", even if the URL already has a query.
		llLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity, WebNoHeadActivity.class);
				String url = data.getHome_url();
				if (url == null) {
					url = "";
				}
				url += "?isApp=true";
				intent.putExtra("url", url);
				intent.putExtra("title", data.getDetails_title());
				activity.startActivity(intent);
				if (adapter.isRlEmotionShow()) {
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
					adapter.setRlEmotionShow(false);
					adapter.getLastRLEmotion().setVisibility(
							RelativeLayout.GONE);
				}
				// Records the tap under the adapter's event name with the item's title and id as
				// properties; the original-source handler below does the same with its own event
				// name.
				HashMap<String, Object> map = new HashMap<>();
				map.put("文章标题", data.getTitle());
				map.put("文章id", data.get_id());
				UserDataUtils.track(adapter.getEventLongText(), map);
			}
		});
		tvOriginal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity, WebNoHeadActivity.class);
				intent.putExtra("url", data.getSource_url());
				intent.putExtra("title", data.getTitle());
				activity.startActivity(intent);
				if (adapter.isRlEmotionShow()) {
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
					adapter.setRlEmotionShow(false);
					adapter.getLastRLEmotion().setVisibility(
							RelativeLayout.GONE);
				}
				HashMap<String, Object> map = new HashMap<>();
				map.put("文章标题", data.getTitle());
				map.put("文章id", data.get_id());
				UserDataUtils.track(adapter.getEventOriginal(), map);
			}
		});
		// Items showing a link or an original-source entry go to the share board. Others open
		// YouXunShareActivity, which expects at least one tag, because tag 0 is sent as the type.
		llShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (data1.getLinkVisibility() == View.VISIBLE
						|| data1.getDetailVisibility() == View.VISIBLE) {
					String title = data.getTitle();
					// A title over 30 characters becomes its first 20 plus "...", so a
					// 35-character title is sent as 23 characters; content over 40 is cut the same
					// way.
					if (title.length() > 30) {
						title = title.substring(0, TITLEMAXLENGTH) + "...";
					}
					String content = data.getContent();
					if (content.length() > 40) {
						content = content.substring(0, TITLEMAXLENGTH) + "...";
					}
					String shareUrl = data.getHome_url();
					// Both values are written to the app's preferences before the board opens, so
					// they are already stored when a platform is picked.
					SharedPreferences.getInstance().putString("is_share_url", "yes");
					SharedPreferences.getInstance().putString("share_coin_url", shareUrl);
					ShareBoardlistener shareBoardlistener = getShareBoardlistener(
							title, content, shareUrl, data.getImage_url()
									.get(0));
					showBroadView(activity, shareBoardlistener);
				} else {
					Intent intent = new Intent(activity,
							YouXunShareActivity.class);
					String type = data.getTag().get(0);
					intent.putExtra("type", type);
					String time = data.getPush_time();
					intent.putExtra("time", time);
					intent.putExtra("title", data.getTitle());
					intent.putExtra("content", data.getContent());
					ArrayList<String> list = new ArrayList<String>();
					// Tags 1 to 3 go into the list, as far as the tag list reaches: tags [a, b, c,
					// d, e] give type a and list [b, c, d].
					for (int j = 1; j < 4 && j < data.getTag().size(); j++) {
						list.add(data.getTag().get(j));
					}
					intent.putExtra("tagslist", list);
					activity.startActivity(intent);
				}
				// The row's share text view, wrapper, id and the adapter's share event go into a
				// static slot on the adapter, so the values outlive this click and this holder's
				// binding.
				NativeYouXunListAdapter.ShareData shareData = new NativeYouXunListAdapter.ShareData();
				shareData.shareTextView = tvShare;
				shareData.data = data1;
				shareData._id = data.get_id();
				shareData.eventshare = adapter.eventShare;
				NativeYouXunListAdapter.setShareData(shareData);
				if (adapter.isRlEmotionShow()) {
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
					adapter.setRlEmotionShow(false);
					adapter.getLastRLEmotion().setVisibility(
							RelativeLayout.GONE);
				}
			}
		});
		tvContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Items where spreading is not enabled ignore the tap entirely, including the
				// picker-closing step below.
				if (!data1.isEnableSpread()) {
					return;
				}
				if (data1.isSpread()) {
					data1.setSpread(false);
				} else {
					data1.setSpread(true);
				}
				if (data1.isSpread()) {
					tvContent.setMaxLines(4);
				} else {
					tvContent.setMaxLines(Integer.MAX_VALUE);
				}
				tvContent.setText(data.getContent());
				// Scrolls to this row's position after the line limit changes, so the row is
				// brought back into view.
				adapter.getRecyclerView().scrollToPosition(getPosition());
				if (adapter.isRlEmotionShow()) {
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
					adapter.setRlEmotionShow(false);
					adapter.getLastRLEmotion().setVisibility(
							RelativeLayout.GONE);
				}
			}
		});

		llCoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the coin page for the first entry in currencies only, so the list must
				// hold at least one currency.
				UIHelper.showNewsCoinActivity(activity, data.getCurrencies()
						.get(0).getId(), data.getCurrencies().get(0).getSymbol());
				if (adapter.isRlEmotionShow()) {
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
					adapter.setRlEmotionShow(false);
					adapter.getLastRLEmotion().setVisibility(
							RelativeLayout.GONE);
				}
			}
		});

		llEmotion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opening: shows this row's picker, closes any other open picker (its view and its
				// wrapper's flag), then records this row and view as the open one. Closing: hides
				// the picker and marks GONE the wrapper at the stored position, which is this row
				// if it was opened here.
				if (data1.getRlEmotionVisibility() == View.GONE) {
					data1.setRlEmotionVisibility((View.VISIBLE));
					rlEmotion.setVisibility(View.VISIBLE);
					if (adapter.isRlEmotionShow()) {
						adapter.getLastRLEmotion().setVisibility(View.GONE);
						NativeYouXunListAdapterData adapterData = adapter
								.getListData().get(
										adapter.getPositionRlEmotion());
						adapterData
								.setRlEmotionVisibility((RelativeLayout.GONE));
					}
					adapter.setRlEmotionShow(true);
					adapter.setPositionRlEmotion(getPosition());
					adapter.setLastRLEmotion(rlEmotion);
				} else {
					rlEmotion.setVisibility(View.GONE);
					adapter.setRlEmotionShow(false);
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
				}
			}
		});

		for (int i = 0; i < listButton.size(); i++) {
			final int index = i;
			listButton.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The button's list index picks the small drawable shown on the emotion
					// control.
					switch (index) {
					case 0:
						data1.setDrawableIdEmotion(R.mipmap.youxun_small_cry);
						break;
					case 1:
						data1.setDrawableIdEmotion(R.mipmap.youxun_small_angry);
						break;
					case 2:
						data1.setDrawableIdEmotion(R.mipmap.youxun_small_eat);
						break;
					case 3:
						data1.setDrawableIdEmotion(R.mipmap.youxun_small_surprised);
						break;
					case 4:
						data1.setDrawableIdEmotion(R.mipmap.youxun_small_laugh);
						break;
					default:
						data1.setDrawableIdEmotion(R.mipmap.youxun_white_laugh);
						break;
					}
					rlEmotion.setVisibility(View.GONE);
					adapter.setRlEmotionShow(false);
					NativeYouXunListAdapterData adapterData = adapter
							.getListData().get(adapter.getPositionRlEmotion());
					adapterData
							.setRlEmotionVisibility((RelativeLayout.GONE));
					// The previous choice is removed before the new one is added, and the count is
					// clamped at 0. Counts {2,0,1,0,0} with last choice 2 and a tap on 0 give
					// {3,0,0,0,0}; tapping the same emotion again leaves the counts unchanged.
					if (data1.getLastSelectEmotion() >= 0) {
						data1.getAttitudes()[data1.getLastSelectEmotion()]--;
						if (data1.getAttitudes()[data1.getLastSelectEmotion()] < 0) {
							data1.getAttitudes()[data1.getLastSelectEmotion()] = 0;
						}
					}
					data1.getAttitudes()[index]++;
					data1.setLastSelectEmotion(index);
					ivEmotion.setBackground(activity.getResources()
							.getDrawable(data1.getDrawableIdEmotion()));
					// The shown emotion count is the count for the chosen emotion only, not the
					// total.
					data1.setEmotionCount(data1.getAttitudes()[index]);
					tvEmotion.setText(Utils.countToZhNum(data1
							.getEmotionCount())
							+ "");
					data1.setClickAttitude(true);
					// total of all attitudes and index of the most chosen one
					int[] attitudes = data1.getAttitudes();
					// The scan runs from the last index down and replaces max only on a strictly
					// larger count, so on a tie the higher index wins: {1,0,1,0,0} gives max 2 and
					// a total of 2.
					int max = 0;
					max = attitudes.length - 1;
					int allCount = 0;
					for (int i = attitudes.length - 1; i >= 0; i--) {
						allCount += attitudes[i];
						if (attitudes[i] > attitudes[max]) {
							max = i;
						}
					}
					data1.setAttitudeCount(allCount);
					data1.setAttitudes(attitudes);
					data1.setMaxAttitudeIndex(max);
					data1.setAttitudeString(attitudes[max]
							+ activity.getResources().getString(
									R.string.expressed_attitude));
					// The most chosen emotion picks the summary icon; the summary text is that
					// emotion's count followed by the resource string.
					switch (max) {
					case 0:
						data1.setDrawableIdAttitude(R.mipmap.youxun_small_cry);
						break;
					case 1:
						data1.setDrawableIdAttitude(R.mipmap.youxun_small_angry);
						break;
					case 2:
						data1.setDrawableIdAttitude(R.mipmap.youxun_small_eat);
						break;
					case 3:
						data1.setDrawableIdAttitude(R.mipmap.youxun_small_surprised);
						break;
					case 4:
						data1.setDrawableIdAttitude(R.mipmap.youxun_small_laugh);
						break;
					default:
						data1.setDrawableIdAttitude(R.mipmap.youxun_small_eat);
						break;
					}
					data1.setAttitudeVisibility(View.VISIBLE);
					rlAttitude.setVisibility(data1.getAttitudeVisibility());
					tvAttitude.setText(data1.getAttitudeString());
					ivAttitude.setImageResource(data1.getDrawableIdAttitude());
					// All three callbacks are empty, so nothing the server returns changes the
					// row; the local counts above were already changed before the request.
					Subscriber<HttpResponse> subscriber = new Subscriber<HttpResponse>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onNext(HttpResponse o) {
						}
					};
					// The request carries only this tap as a single vote, e.g. index 3 sends
					// {0,0,0,1,0}, not the local totals; a previous choice being replaced is not
					// sent.
					int[] attitude = { 0, 0, 0, 0, 0 };
					attitude[index]++;
					HttpMethodsBlockCC.getInstance().postAttributeOnNext(
							subscriber, adapter.getToken(), data.get_id(),
							attitude);
					HashMap<String, Object> map = new HashMap<>();
					// Maps the emotion index to a fixed name for the tracking event, matching the
					// button order.
					switch (index) {
					case 0:
						map.put("发表态度", "cry");
						break;
					case 1:
						map.put("发表态度", "angry");
						break;
					case 2:
						map.put("发表态度", "eat");
						data1.setDrawableIdEmotion(R.mipmap.youxun_small_eat);
						break;
					case 3:
						map.put("发表态度", "surprised");
						break;
					case 4:
						map.put("发表态度", "laugh");
						break;
					}
					map.put("文章标题", data.getTitle());
					map.put("文章id", data.get_id());
					UserDataUtils.track(adapter.getEventAttitude(), map);
				}
			});
		}
	}

	/**
	 * Builds a board callback that shares title, text and URL with share type 3, reporting results
	 * to the listener held by the running MainActivity instance.
	 */
	public ShareBoardlistener getShareBoardlistener(final String title,
			final String content, final String url) {
		return new ShareBoardlistener() {
			@Override
			public void onclick(SnsPlatform snsPlatform, final String platform) {
				ShareParams shareParams = new ShareParams();
				shareParams.setShareType(3);
				shareParams.setTitle(title);
				shareParams.setText(content);
				shareParams.setUrl(url);
				JShareInterface.share(platform, shareParams,
						MainActivity.getInstance().mPlatActionListener);
			}
		};
	}

	public ShareBoardlistener getShareBoardlistener(final String title,
			final String content, final String url, final String imageUrl) {
		// Like the three-argument version, but also sets an image, using a fixed logo URL when
		// imageUrl is null or empty.
		return new ShareBoardlistener() {
			@Override
			public void onclick(SnsPlatform snsPlatform, final String platform) {
				ShareParams shareParams = new ShareParams();
				shareParams.setShareType(3);
				shareParams.setTitle(title);
				shareParams.setText(content);
				if(imageUrl == null || imageUrl.length()==0){
					shareParams
							.setImageUrl("https://m.share.example/images/logo-sm.png");
				}else{
					shareParams.setImageUrl(imageUrl);
				}

                String shareUrl = url;

                // Adds a source marker for QQ, WeChat Moments and WeChat: URL "u" shared to QQ
                // becomes "u?by=qq", and any other platform gets the URL unchanged.
                if(platform.equals(QQ.Name)) {
                    shareUrl = shareUrl + "?by=qq";
                }
                if(platform.equals(WechatMoments.Name)) {
                    shareUrl = shareUrl + "?by=moment";
                }
                if(platform.equals(Wechat.Name)) {
                    shareUrl = shareUrl + "?by=wechat";
                }
                shareParams.setUrl(shareUrl);
				JShareInterface.share(platform, shareParams,
						MainActivity.getInstance().mPlatActionListener);
			}
		};
	}

	/**
	 * On first use, this adds one board entry for each platform that JShareInterface lists. A null
	 * list leaves the board with no platforms. The click callback is set again on every call.
	 */
	public void showBroadView(Activity activity,
			ShareBoardlistener shareBoardlistener) {
		// The board is built with the activity passed on the first call and kept for later calls.
		if (mShareBoard == null) {
			mShareBoard = new ShareBoard(activity);
			List<String> platformList = JShareInterface.getPlatformList();
			if (platformList != null) {
				for (final String channel : platformList) {
					SnsPlatform snsPlatform = MainActivity
							.createSnsPlatform(channel);
					mShareBoard.addPlatform(snsPlatform);
				}
			}
		}
		mShareBoard.setShareboardclickCallback(shareBoardlistener);
		mShareBoard.show();
	}
}
