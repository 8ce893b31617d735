package com.allarel.dawn.aigc.push;

public final class R {
	private R() {}

	public static final class drawable {
		private drawable() {}

		public static int push_app_logo = 2131233196;

		public static int push_dialog_bg = 2131233197;

		public static int push_dialog_neagtive = 2131233198;

		public static int push_dialog_positive = 2131233199;

		public static int push_dialog_strip = 2131233200;

		public static int push_dialog_user_bg = 2131233201;

		public static int push_msg_notify_action = 2131233202;

		public static int push_msg_notify_bg = 2131233203;

		public static int push_msg_notify_close = 2131233204;

		public static int push_notify_user_avatar = 2131233205;

	}

	public static final class id {
		private id() {}

		public static int avatar_view = 2131362002;

		public static int button = 2131362126;

		public static int content = 2131362287;

		public static int desc_view = 2131362405;

		public static int inset_view = 2131363013;

		public static int main = 2131363397;

		public static int msg_view = 2131363497;

		public static int name_view = 2131363543;

		public static int negative_view = 2131363560;

		public static int notify_close = 2131363593;

		public static int notify_desc = 2131363594;

		public static int notify_open = 2131363596;

		public static int positive_view = 2131363730;

		public static int title_view = 2131364703;

		public static int user_bg = 2131365121;

	}

	public static final class layout {
		private layout() {}

		public static int activity_dia = 2131558456;

		public static int push_dialog_main = 2131559199;

		public static int push_msg_tip_view = 2131559200;

	}

	public static final class mipmap {
		private mipmap() {}

		public static int ic_launcher = 2131755011;

	}
}
