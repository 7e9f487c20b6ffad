/*
 * Shows the final face-test result. It reads a gender string and a four-value measurement array
 * from the launching intent, turns age, eye distance and smile value into Chinese remark text, and
 * picks a star-rating image. onCreate must run getContents before judgeScore, because judgeScore
 * reads the fields getContents fills. judgeScore must run before setImg, because judgeScore sets
 * level and setImg reads it. setImg posts a message from a worker thread to the handler, which
 * sets the image on the main thread. The share button opens a ShareSDK one-key share panel.
 */
package com.example.song.myhowold;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class FinalActivity extends Activity{
    /**
     * Only "Male" and "Female" select remarks and a level; any other value skips both, leaving
     * level at 0.
     */
    private String gender ;
    private String ageText;
    private double[] array;
    private double eyesDistance;
    private double eyesNoseDistance;
    private double smiling;
    private int age;
    private TextView textView;
    private String smilingText;
    private String finalText;
    /**
     * Star rating of 3, 4 or 5 chosen by judgeScore from eye distance; stays 0 if no gender branch
     * ran.
     */
    private int level;
    private ImageView img;
    private Button shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.final_layout);
        // Views are bound first because judgeScore writes into textView and the handler writes
        // into img.
        initViews();
        getContents();
        judgeScore();
        setImg();

    }

    private void setImg() {
        // Maps level 3, 4, 5 to message codes 1, 2, 3; any other level sends nothing, so the
        // layout's own image stays.
        switch (level){
            case 3:
                new Thread(){
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }.start();
                break;
            case 4:
                new Thread(){
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                }.start();
                break;
            case 5:
                new Thread(){
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                }.start();
                break;
        }
    }

    /**
     * Created by a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs there and may change views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Code 1 selects stars35, 2 stars4, 3 stars45, and anything else stars5.
            switch (msg.what){
                case 1:
                    img.setImageResource(R.drawable.stars35);
                    break;
                case 2:
                    img.setImageResource(R.drawable.stars4);
                    break;
                case 3:
                    img.setImageResource(R.drawable.stars45);
                    break;
                default:
                    img.setImageResource(R.drawable.stars5);
                    break;
            }
        }
    };

    private void judgeScore(){
        if (gender.equals("Male")) {
            // Age bands are tested top-down with half-open ranges, e.g. age 30 fails the 20–29
            // test and lands in the 30–34 band.
            Log.e("ABCD", "" + age);
            //根据年龄显示对应的评语
            if(age <= 10){
                ageText = "哇偶，真是一个好可爱的小正太呦~五官端正，，长大后一定是个大帅哥。";
            }else if(age > 10 && age < 16){
                ageText = "正直青春活力的少年，气质不凡，有着良好的外表，还具有着不错的发展趋势。";
            }else if(age >= 16 && age < 20){
                ageText = "处在青年的年轻人，充满着朝气和希望，从眼眸中透露出一种属于年轻人的活力，奋发向上";
            }else if(age >= 20 && age < 30){
                ageText = "在男人最最充满激情大好年纪，拥有着斗志和希望，从眼神中更能看到一丝沉稳但又不乏激情。";
            }else if(age >= 30 && age < 35){
                ageText = "这个年纪的你，从外表到内心都流露出稳重，从眼神中更能看到一丝沉稳与活力。";
            }else if(age >= 35 && age < 41){
                ageText = "在男人最成熟有为的年纪，从外表到内心都流露出成熟与稳重，从眼神中更能看到一丝沉稳与责任感。";
            }else if(age >= 41){
                ageText = "即使时光流逝，洗尽铅华，褪去青涩，你依然是最最自信与帅气的！";
            }
            //根据双眼之间的距离给出评语
            if ((0.50 > eyesDistance) && (eyesDistance > 0.47)) {
                // Male band: strictly between 0.47 and 0.50 gives 5, 0.50 or more gives 4, and
                // 0.47 or less gives 3, so every value sets a level.
                level = 5;
                finalText = "经过面部扫描测试，你十分符合古人所说的三庭五眼的标准，一定是个大帅哥";
            } else if (eyesDistance >= 0.50) {
                level = 4;
                finalText = "经过面部扫描测试，你的双眼距离有些宽，但并不影响整体感觉，评分较高";
            } else if (eyesDistance <= 0.47) {
                level = 3;
                finalText = "经过面部扫描测试，你的双眼距离有些窄，但并不影响整体感觉，评分较高";
            }

        }else if(gender.equals("Female")){
            //根据年龄显示对应的评语
            if(age < 10){
                ageText = "哇偶，真是一个好可爱的小萝莉呦~，五官细腻，皮肤光滑，长大后一定是个大美女。";
            }else if(age >= 10 && age < 16){
                ageText = "正直豆蔻年华的少女，长相甜美，有着良好的外表，以后还具有着不错的发展趋势哦。";
            }else if(age >= 16 && age < 25){
                ageText = "处在人生最美好年纪的少女，皮肤细腻透白，从眼眸中透露出一种灵气，惹人怜爱";
            }else if(age >= 25 && age < 34){
                ageText = "这个年纪的你，比起之前少了一份羞涩与稚嫩，多了一份温婉和细腻，即使从眼神中能透露出一份温柔。";
            }else if(age >= 34 && age < 41){
                ageText = "已经过了最为青春的年纪，更应该有颗年轻的心，需多加注意保养身体，从眼神中能透露出一份成熟与韵味。";
            }else if(age >= 41){
                ageText = "即使时光流逝，洗尽铅华，褪去青涩，你依然是最最自信与美丽的！";
            }
            //根据双眼之间的距离给出评语
            if ((0.53 > eyesDistance) && (eyesDistance > 0.47)) {
                // The first test spans 0.47 to 0.53 and is checked before the 0.50 test, so 0.51
                // gives level 5, 0.53 gives level 4 and 0.47 gives level 3.
                level = 5;
                finalText = "经过面部扫描测试，你十分符合古人所说的三庭五眼的标准，一定是个大美女";
            } else if (eyesDistance >= 0.50) {
                level = 4;
                finalText = "经过面部扫描测试，你的双眼距离有些宽，但并不影响整体感觉，评分较高";
            } else if (eyesDistance <= 0.47) {
                level = 3;
                finalText = "经过面部扫描测试，你的双眼距离有些窄，但并不影响整体感觉，评分较高";
            }
        }

        // Smile bands are below 2.0, 2.0 up to but not including 20, and 20 or more; e.g. 15.3
        // selects the middle text.
        if(smiling < 2.0){
            smilingText = "你的表情比较严肃，有一种酷酷的感觉，但记得要爱笑哦~";
        }else if(smiling >= 2.0 && smiling < 20.0){
            smilingText = "你的嘴角洋溢着幸福的且自信微笑，你的微笑能够融化寒冬~";
        }else if(smiling >= 20){
            smilingText = "你笑得很开心，满脸洋溢着幸福的与自信，你的笑就像太阳般温暖~";
        }
        // Puts the integer age first, then the age, smile and eye-distance remarks, each on its
        // own line.
        textView.setText("根据测试您的年龄是" + age + "岁"+ "\n\n" + ageText + "\n" + smilingText +"\n"+finalText);
    }

    private void initViews(){
        img = findViewById(R.id.IV_star);
        shared = findViewById(R.id.shared);
        textView = findViewById(R.id.contents);
        shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        // Gives the button a pressed look by swapping its background on ACTION_DOWN and restoring
        // it on ACTION_UP.
        shared.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    shared.setBackgroundResource(R.drawable.orangehover);
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    shared.setBackgroundResource(R.drawable.orangenormal);
                }
                // Returning false leaves the touch unconsumed, so the click listener above still
                // fires.
                return false;
            }
        });
    }

    public void getContents(){

        // Expects the array at index 0 to 3 to hold eye distance, eye-to-nose distance, smile
        // value and age.
        gender = getIntent().getStringExtra("GENDER");
        array = getIntent().getExtras().getDoubleArray("ARRAY");
        eyesDistance = array[0];
        eyesNoseDistance = array[1];
        smiling = array[2];
        // The cast truncates toward zero, so 27.9 becomes age 27.
        age = (int) array[3];

    }

    private void showShare(){
        // Initialises the SDK again before each share, as onCreate did.
        ShareSDK.initSDK(this);
        // Fills in title, text, links, a local and a remote image and site details, then shows the
        // share UI over this activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("自拍测评");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://www.baidu.com/s?ie=utf-8&f=8&rsv_bp=1&tn=93421109_hao_pg&wd=自拍测评应用下载&oq=%25E8%2587%25AA%25E6%258B%258D%25E6%25B5%258B%25E8%25AF%2584&rsv_pq=b85c0716000bd9a2&rsv_t=c9adXnSZ3p%2FF6Kjk2Dih6WaGiL%2BX0P8xkV3KLJytYQII6xCFOvBww5se3zPnYg9AK2QdLVbA&rsv_enter=1&rsv_sug3=2&rsv_sug2=0&inputT=3557&rsv_sug4=4462");
        // text是分享文本
        oks.setText("亲,快来用自拍测评,测测你的颜值吧~");
        // imagePath是图片的本地路径
        oks.setImagePath("/sdcard/test.jpg");// 确保SDcard下面存在此张图片
        // url是分享的链接
        oks.setUrl("https://www.baidu.com/s?ie=utf-8&f=8&rsv_bp=1&tn=93421109_hao_pg&wd=自拍测评应用下载&oq=%25E8%2587%25AA%25E6%258B%258D%25E6%25B5%258B%25E8%25AF%2584&rsv_pq=b85c0716000bd9a2&rsv_t=c9adXnSZ3p%2FF6Kjk2Dih6WaGiL%2BX0P8xkV3KLJytYQII6xCFOvBww5se3zPnYg9AK2QdLVbA&rsv_enter=1&rsv_sug3=2&rsv_sug2=0&inputT=3557&rsv_sug4=4462");
        // comment是我对这条分享的评论
        oks.setComment("帅哥美女们，快来通过自拍测评，测一测你的颜值吧");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://www.baidu.com/s?ie=utf-8&f=8&rsv_bp=1&tn=93421109_hao_pg&wd=自拍测评应用下载&oq=%25E8%2587%25AA%25E6%258B%258D%25E6%25B5%258B%25E8%25AF%2584&rsv_pq=b85c0716000bd9a2&rsv_t=c9adXnSZ3p%2FF6Kjk2Dih6WaGiL%2BX0P8xkV3KLJytYQII6xCFOvBww5se3zPnYg9AK2QdLVbA&rsv_enter=1&rsv_sug3=2&rsv_sug2=0&inputT=3557&rsv_sug4=4462");
        oks.setImageUrl("http://shapesides.com/sites/default/files/styles/product_detail/public/product_images/Camera.jpg");
        // 启动分享GUI
        oks.show(this);

    }

}
