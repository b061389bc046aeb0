-- 食物营养成分(每100克)：两位编号的是食物种类，食物的四位编号以其种类编号开头
CREATE TABLE Android_Foods (_id INTEGER PRIMARY KEY, code TEXT, title TEXT, calories REAL, protein REAL, fat REAL, carbohydrate REAL);

INSERT INTO Android_Foods VALUES (1, '01', '谷薯类', 0, 0, 0, 0);
INSERT INTO Android_Foods VALUES (2, '02', '蔬菜水果类', 0, 0, 0, 0);
INSERT INTO Android_Foods VALUES (3, '03', '肉蛋奶类', 0, 0, 0, 0);
INSERT INTO Android_Foods VALUES (4, '0101', '大米', 346, 7.4, 0.8, 77.9);
INSERT INTO Android_Foods VALUES (5, '0102', '馒头', 223, 7.0, 1.1, 47.0);
INSERT INTO Android_Foods VALUES (6, '0103', '鲜玉米', 106, 4.0, 1.2, 22.8);
INSERT INTO Android_Foods VALUES (7, '0201', '菠菜', 24, 2.6, 0.3, 4.5);
INSERT INTO Android_Foods VALUES (8, '0202', '西红柿', 19, 0.9, 0.2, 4.0);
INSERT INTO Android_Foods VALUES (9, '0203', '苹果', 52, 0.2, 0.2, 13.5);
INSERT INTO Android_Foods VALUES (10, '0301', '鸡蛋', 144, 13.3, 8.8, 2.8);
INSERT INTO Android_Foods VALUES (11, '0302', '牛奶', 54, 3.0, 3.2, 3.4);
INSERT INTO Android_Foods VALUES (12, '0303', '猪肉(瘦)', 143, 20.3, 6.2, 1.5);
