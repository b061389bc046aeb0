-- 大病预警：pid为0的是病种，其_id对应字符串pre_<_id>(保健处方)；病种的题目pid为病种的_id
-- content为“选项,风险系数”，以§分隔；s_m为最低风险系数，0表示无
-- 病种196、202的第0题第二个选项系数为2，DoSelect据此替换其后的题目
CREATE TABLE Android_DiseaseWarning (_id INTEGER PRIMARY KEY, pid INTEGER, title TEXT, content TEXT, s_m REAL);

INSERT INTO Android_DiseaseWarning VALUES (1, 0, '糖尿病', '', 0);
INSERT INTO Android_DiseaseWarning VALUES (2, 1, '您的父母或兄弟姐妹中有人患糖尿病吗？', '有,1.5§没有,0.8', 0);
INSERT INTO Android_DiseaseWarning VALUES (3, 1, '您的体重情况是？', '肥胖,2.0§超重,1.3§正常,0.9', 0.9);
INSERT INTO Android_DiseaseWarning VALUES (4, 1, '您平时运动多吗？', '很少运动,1.4§经常运动,0.8', 0.8);

INSERT INTO Android_DiseaseWarning VALUES (196, 0, '肝癌', '', 0);
INSERT INTO Android_DiseaseWarning VALUES (197, 196, '您的性别', '男,1§女,2', 0);
INSERT INTO Android_DiseaseWarning VALUES (198, 196, '您是否患有乙型肝炎？', '有,4.5§没有,0.6', 0);
INSERT INTO Android_DiseaseWarning VALUES (199, 196, '您是否患有肝硬化？', '有,3.0§没有,0.9', 0);
INSERT INTO Android_DiseaseWarning VALUES (200, 196, '您是否经常吃霉变的粮食或花生？', '经常,1.8§很少,0.9', 0.9);
INSERT INTO Android_DiseaseWarning VALUES (201, 196, '您是否经常饮酒？', '有,1.8§没有,0.85', 0.85);

INSERT INTO Android_DiseaseWarning VALUES (202, 0, '胃癌', '', 0);
INSERT INTO Android_DiseaseWarning VALUES (203, 202, '您的性别', '男,1§女,2', 0);
INSERT INTO Android_DiseaseWarning VALUES (204, 202, '您吸烟吗？', '不吸烟,0.9§1～9支/天,1.4§≥10支/天,2.1§已戒烟,1.5', 0.9);
INSERT INTO Android_DiseaseWarning VALUES (205, 202, '您是否经常吃腌制食品？', '经常,1.9§很少,0.8', 0.8);
INSERT INTO Android_DiseaseWarning VALUES (206, 202, '您是否经常饮酒？', '有,1.5§没有,0.9', 0.9);
