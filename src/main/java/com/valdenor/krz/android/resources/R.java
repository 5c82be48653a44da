package com.valdenor.krz.android.resources;

public final class R {
	private R() {
	}

	public static final class layout {
		private layout() {
		}

		public static final int dlg_dislike_custom = 2131427362;
	}

	public static final class id {
		private id() {
		}

		public static final int lv_dislike_custom = 2131296616;
	}

	public static final class xml {
		private xml() {
		}

		public static final int net_config = 2131820548;
	}
}
